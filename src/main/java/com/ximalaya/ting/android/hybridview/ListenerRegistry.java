/*
 * Single-method contract that HybridManager2.registerListener forwards HybridListener objects to.
 */
package com.ximalaya.ting.android.hybridview;

public interface ListenerRegistry {
    void register(HybridListener listener);
}
