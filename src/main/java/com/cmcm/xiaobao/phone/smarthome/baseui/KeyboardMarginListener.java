/*
 * Keeps a view clear of the soft keyboard by adjusting its bottom margin on each global layout of
 * the decor view. It compares the screen height with the bottom of the visible window frame: a
 * positive difference adds that amount to the original bottom margin, and a zero difference
 * restores the original margin.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.support.DisplayHolder;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class KeyboardMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View decorView;
    final KeyboardListenerInstaller owner;
    final android.view.ViewGroup.MarginLayoutParams params;
    final int originalBottomMargin;

    KeyboardMarginListener(KeyboardListenerInstaller keyboardListenerInstaller, View view, android.view.ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        this.owner = keyboardListenerInstaller;
        this.decorView = view;
        this.params = marginLayoutParams;
        this.originalBottomMargin = i;
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(15590);
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        // Height covered by the soft keyboard, zero when it is hidden.
        int i = DisplayHolder.getDisplayMetrics().heightPixels - rect.bottom;
        // The margin grows only while it still equals the original, so repeated layouts with the
        // keyboard up do not stack; for example, an original margin of 16 with a keyboard of 800
        // gives 816 once, then 16 again when the keyboard closes.
        if (i > 0 && this.params.bottomMargin == this.originalBottomMargin) {
            android.view.ViewGroup.MarginLayoutParams layoutParams = this.params;
            layoutParams.setMargins(layoutParams.leftMargin, this.params.topMargin, this.params.rightMargin, this.originalBottomMargin + i);
            this.owner.view.setLayoutParams(this.params);
        } else if (i == 0 && this.params.bottomMargin != this.originalBottomMargin) {
            android.view.ViewGroup.MarginLayoutParams layoutParams = this.params;
            layoutParams.setMargins(layoutParams.leftMargin, this.params.topMargin, this.params.rightMargin, this.originalBottomMargin);
            this.owner.view.setLayoutParams(this.params);
        }
        AppMethodBeat.o(15590);
    }
}
