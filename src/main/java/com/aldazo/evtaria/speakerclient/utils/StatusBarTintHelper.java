/*
 * Adds a colored view across the top of an activity's decor view so the area under a translucent
 * status bar can be tinted. The constructor decides once whether to add the view, using the theme
 * attribute windowTranslucentStatus or the window's FLAG_TRANSLUCENT_STATUS. The view starts
 * hidden, so setViewVisible(true) is needed to show it, and setStatusBarColor changes its fill.
 * Both setters do nothing when no view was added.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class StatusBarTintHelper {
    private boolean mVisible;
    private View mStatusBarView;
    /**
     * True only when a status bar view was added; both setters check it first because
     * mStatusBarView stays null otherwise.
     */
    private boolean mFitsSystemView;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTintHelper(Activity activity) {
        AppMethodBeat.i(127405);
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        // Below KitKat the flag stays false, so no view is added and the setters are no-ops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus
            });
            // The typed array is recycled on both the failure path and the normal path, and the
            // matching o call is made before rethrowing.
            try {
                mFitsSystemView = typedArray.getBoolean(0, false);
            } catch (Throwable e) {
                typedArray.recycle();
                AppMethodBeat.o(127405);
                throw e;
            }
            typedArray.recycle();

            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // The window flag alone also enables the view, even when the theme attribute is false.
            if ((winParams.flags & bits) != 0) {
                mFitsSystemView = true;
            }
        }

        if (mFitsSystemView) {
            addStatusBarView(activity, decorViewGroup);
        }
        AppMethodBeat.o(127405);
    }

    private void addStatusBarView(Activity activity, ViewGroup decorViewGroup) {
        AppMethodBeat.i(127406);
        mStatusBarView = new View(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        layoutParams.gravity = Gravity.TOP;
        mStatusBarView.setLayoutParams(layoutParams);
        mStatusBarView.setBackgroundColor(0x99000000);
        mStatusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(mStatusBarView);
        AppMethodBeat.o(127406);
    }

    private int getStatusBarHeight(Activity activity) {
        AppMethodBeat.i(127407);
        int result = 0;
        // The platform dimension is looked up by name; if it is absent the id is 0, the height
        // stays 0, and the added view has zero height.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = activity.getResources().getDimensionPixelSize(resId);
        }
        AppMethodBeat.o(127407);
        return result;
    }

    /**
     * 设置是否显示
     */
    public void setViewVisible(boolean visible) {
        AppMethodBeat.i(127408);
        mVisible = visible;
        if (mFitsSystemView) {
            mStatusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        AppMethodBeat.o(127408);
    }

    /**
     * 设置状态栏背景
     */
    public void setStatusBarColor(int color) {
        AppMethodBeat.i(127409);
        if (mFitsSystemView) {
            mStatusBarView.setBackgroundColor(color);
        }
        AppMethodBeat.o(127409);
    }
}
