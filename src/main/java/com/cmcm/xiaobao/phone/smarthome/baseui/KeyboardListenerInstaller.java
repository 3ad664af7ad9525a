/*
 * When run, checks the view's layout params and, if they support margins, registers a
 * KeyboardMarginListener on the window's decor view that remembers the view's current bottom
 * margin as the margin to restore. Views without margin params are left alone, and nothing is
 * registered for them.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class KeyboardListenerInstaller implements Runnable {
    final BaseActivity activity;
    final View view;

    KeyboardListenerInstaller(BaseActivity baseActivity, View view) {
        this.activity = baseActivity;
        this.view = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(15604);
        android.view.ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof android.view.ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(15604);
            return;
        }
        android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) layoutParams;
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardMarginListener(this, this.activity.getWindow().getDecorView(), marginLayoutParams, marginLayoutParams.bottomMargin));
        AppMethodBeat.o(15604);
    }
}
