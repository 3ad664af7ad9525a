/*
 * Base callback for message-dispatch observers: dispatchBegin sets a flag and dispatchEnd clears
 * it, so isDispatchBegin reports whether a begin arrived without its matching end.
 */
package com.ximalaya.ting.android.xmuimonitorbase.listeners;

import androidx.annotation.CallSuper;

public abstract class LooperObserver {

    private boolean isDispatchBegin = false;

    /**
     * Overrides must call super, or the flag is never set.
     */
    @CallSuper
    public void dispatchBegin(long beginNs, long cpuBeginMs, long token) {
        isDispatchBegin = true;
    }

    public void doFrame(String visibleScene, long taskCost, long frameCostMs, long inputCostNs, long animationCostNs, long traversalCostNs, long token) {

    }

    @CallSuper
    public void dispatchEnd(long beginNs, long cpuBeginMs, long endNs, long cpuEndMs, long token, boolean isVsyncFrame) {
        isDispatchBegin = false;
    }

    public boolean isDispatchBegin() {
        return isDispatchBegin;
    }
}
