/*
 * Marker interface with no methods, accepted by ListenerRegistry.register.
 */
package com.ximalaya.ting.android.hybridview;

public interface HybridListener {
}
