package com.ximalaya.ting.android.hybridview;

/** A native action a page starts (opening another page, picking a file) whose result goes back to the page. */
public interface HybridAction {
    /** Receives the action's result once, when the action ends. */
    interface ResultCallback {
        void onResult(NativeResponse response);
    }
}
