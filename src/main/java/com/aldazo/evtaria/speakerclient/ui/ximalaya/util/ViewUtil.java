/*
 * Static helpers with no shared state: setting a margin, swapping a pager's scroller by
 * reflection, filling a RichWebView with album text, and reading the screen height. setWebViewData
 * and getScreenHeight bracket their bodies with AppMethodBeat.i and .o under one id per method,
 * calling .o on every return path so each pair stays matched.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RichWebView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

/** Layout helpers for the banner views. */
public class ViewUtil {
    /**
     * Side codes for setMargin's side argument.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /** Sets one margin (side 0 left, 1 top, 2 right, 3 bottom) of a view that has margin params. */
    public static void setMargin(View view, int margin, int side) {
        // Views without margin params, or null views, are left unchanged.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (side) {
            case LEFT:
                lp.leftMargin = margin;
                break;
            case TOP:
                lp.topMargin = margin;
                break;
            case RIGHT:
                lp.rightMargin = margin;
                break;
            // Any side other than 0, 1 or 2 sets the bottom margin, e.g. side 7 behaves like
            // BOTTOM.
            default:
                lp.bottomMargin = margin;
                break;
        }
        // Setting the params back is what makes the view lay out again with the new margin.
        view.setLayoutParams(lp);
    }

    /** Gives a pager its own scroller (ViewPager keeps it in a private field), e.g. for a fixed page-change duration. */
    public static void setViewPagerScroller(ViewPager pager, Scroller scroller) {
        try {
            // A missing field, a failed access or a wrong scroller type is swallowed by the catch
            // below.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, scroller);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the pager keeps its own scroller
        }
    }

    public static void setWebViewData(RichWebView rwAlbumDetailContent, Context context, String description, RichWebView.TextStyle style) {
        AppMethodBeat.i(122558);
        if (rwAlbumDetailContent == null) {
            AppMethodBeat.o(122558);
            return;
        }
        // Scroll bars are hidden only when real text is shown.
        if (context != null && description != null) {
            rwAlbumDetailContent.setHorizontalScrollBarEnabled(false);
            rwAlbumDetailContent.setVerticalScrollBarEnabled(false);
            rwAlbumDetailContent.setData(description, style);
        } else {
            // A null context or description shows a fixed placeholder text in the same style.
            rwAlbumDetailContent.setData("暂无内容", style);
        }
        AppMethodBeat.o(122558);
    }

    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(122561);
        // A null context yields 0 rather than a height.
        if (context == null) {
            AppMethodBeat.o(122561);
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        AppMethodBeat.o(122561);
        return height;
    }
}
