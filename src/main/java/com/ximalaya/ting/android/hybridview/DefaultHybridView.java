/*
 * Empty class that implements BridgeConfig and adds no members of its own.
 */
package com.ximalaya.ting.android.hybridview;

public class DefaultHybridView implements BridgeConfig {
}
