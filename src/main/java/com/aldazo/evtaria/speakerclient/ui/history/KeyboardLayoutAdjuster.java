/*
 * Moves a view above the soft keyboard while the fragment's input box has focus. On run it records
 * the view's starting bottom margin and registers a global layout listener on the activity's decor
 * view. On each layout pass the listener derives the keyboard height from the visible window area,
 * then lifts the view above the keyboard or drops it back when the keyboard hides.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.aldazo.evtaria.speakerclient.utils.ScreenUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class KeyboardLayoutAdjuster implements Runnable {
    final HistoryFragment fragment;
    final View view;

    KeyboardLayoutAdjuster(HistoryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        AppMethodBeat.i(84500);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views without margin params are left alone, because the starting bottom margin is the
        // reference for telling keyboard states apart.
        if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(84500);
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        int initBottomMargin = params.bottomMargin;
        final View mainView = fragment.mActivity.getWindow().getDecorView(); //必须传activity的根布局
        ViewTreeObserver viewTreeObserver = mainView.getViewTreeObserver();
        final View finalView = view;

        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            AppMethodBeat.i(84503);
            Rect keyboardRect = new Rect();
            mainView.getWindowVisibleDisplayFrame(keyboardRect);
            DisplayMetrics displayMetrics = ScreenUtil.getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;
            // With a 1920-pixel screen and a visible frame ending at 1200, keyboardHeight is 720.
            int keyboardHeight = screenHeight - keyboardRect.bottom;
            int dynamicStatusbarHeight = 0;
            try {
                final String oppo = "oppo";
                // For the two brand and model pairs checked here the visible frame's top is also
                // subtracted; an exception while reading the device strings leaves the offset at
                // 0.
                if (oppo.equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("r9tm")) {
                    dynamicStatusbarHeight = keyboardRect.top;
                }
                final String vivo = "vivo";
                if (vivo.equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("x7")) {
                    dynamicStatusbarHeight = keyboardRect.top;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int viewHeight = finalView.getHeight();
            if (fragment.inputEditText.hasFocus()) { //只调整正在编辑的view
                if (keyboardHeight > 0 && params.bottomMargin == initBottomMargin) {//显示键盘时
                    // With a 720-pixel keyboard, no offset and a 150-pixel view, the bottom
                    // becomes 1920 - 720 - 0 = 1200 and the top 1050, so the view keeps its
                    // height.
                    finalView.setBottom(screenHeight - keyboardHeight - dynamicStatusbarHeight);
                    finalView.setTop(finalView.getBottom() - viewHeight);
                } else if (keyboardHeight == 0 && params.bottomMargin != initBottomMargin) {//隐藏键盘时
                    // When the keyboard hides, the top moves to the visible frame's bottom and the
                    // height is kept.
                    finalView.setTop(keyboardRect.bottom);
                    finalView.setBottom(finalView.getTop() + viewHeight);
                } else {
                    fragment.inputEditText.clearFocus();
                }
            }
            AppMethodBeat.o(84503);
        });
        AppMethodBeat.o(84500);
    }
}
