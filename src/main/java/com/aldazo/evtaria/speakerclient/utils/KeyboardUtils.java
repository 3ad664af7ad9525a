/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager. Hiding
 * uses the view's window token; showing first moves focus to the view.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class KeyboardUtils {

    /**
     * 强制隐藏键盘
     *
     * @param view 当前获得输入焦点的View
     */
    public static void hideKeyboard(View view) {
        AppMethodBeat.i(126705);
        // The service is looked up from the view's own context, so no separate Context argument is
        // needed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        AppMethodBeat.o(126705);
    }

    /**
     * 键盘状态切换
     *
     * @param context {@link Context}
     * @param view    接收输入事件到View
     * @param visible 码盘是否显示
     */
    public static void setKeyboardVisible(final Context context,
                                          final View view, final boolean visible) {
        AppMethodBeat.i(126710);
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // Focus is requested first because showSoftInput opens the keyboard for the focused
            // view.
            view.requestFocus();
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AppMethodBeat.o(126710);
    }
}
