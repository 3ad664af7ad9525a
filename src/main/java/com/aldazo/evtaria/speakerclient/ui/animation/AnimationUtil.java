/*
 * Builds vertical slide animations that move a view by its own height over 500 ms, and one variant
 * closes a dialog when the slide ends. Each factory call returns a new TranslateAnimation that the
 * caller must start on a view. The horizontal offsets are zero in every case, so only the Y
 * position changes.
 */
package com.aldazo.evtaria.speakerclient.ui.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.aldazo.evtaria.speakerclient.ui.home.WindowsDialogDialog;

public class AnimationUtil {
    private static final String TAG = AnimationUtil.class.getSimpleName();

    /**
     * view移动到底部
     *
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's own height, so a 200 px tall view ends 200 px lower
        // than where it sat.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF,  0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * view从底部移动到原位置
     *
     */
    public static TranslateAnimation moveToViewLocation() {
        // This is the reverse of moveToViewBottom: the view starts one own height below its place
        // and slides back to an offset of 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF,  1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * view移动到顶部
     *
     */
    public static TranslateAnimation moveToViewTop() {
        // The end offset is -1.0, so the view finishes one own height above its place, for example
        // 200 px higher for a 200 px view.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF,  0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * view移动到顶部，结束后关闭dialog
     *
     */
    public static TranslateAnimation moveToViewTop(WindowsDialogDialog dialog) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF,  0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
        // The listener keeps the dialog, so the dismissal waits until this animation reaches its
        // end instead of happening when it starts.
        mHiddenAction.setAnimationListener(new MyListeener(dialog));
        return mHiddenAction;
    }

    /**
     * 视图移动动画监听器
     *
     */
    private static class MyListeener implements Animation.AnimationListener{
        private WindowsDialogDialog dialog;

        public MyListeener(WindowsDialogDialog dialog){
            this.dialog = dialog;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Runs once the slide finishes and closes the dialog that was passed to moveToViewTop.
            dialog.dismiss();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
