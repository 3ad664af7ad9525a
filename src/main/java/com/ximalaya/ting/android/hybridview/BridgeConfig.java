/*
 * Empty interface; HybridManager keeps one as its config, defaulting to DefaultHybridView.
 */
package com.ximalaya.ting.android.hybridview;

public interface BridgeConfig {
}
