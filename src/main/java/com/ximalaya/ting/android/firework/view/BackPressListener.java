/*
 * Callback that a host dialog calls in place of dismissing itself when the back key arrives.
 */
package com.ximalaya.ting.android.firework.view;

public interface BackPressListener {
    void onBack();
}
