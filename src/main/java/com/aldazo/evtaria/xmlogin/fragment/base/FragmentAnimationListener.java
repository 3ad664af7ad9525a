/*
 * Animation listener for a BaseFragment2's transition. It sets the fragment's animating flag at
 * the start. At the end it clears the flag, may hide the previous fragment, then posts a UI-thread
 * task that runs every queued ready callback followed by handleAnimationDone with the animation
 * direction.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 片段动画侦听器
 */
class FragmentAnimationListener implements Animation.AnimationListener {

    /**
     * base片段
     */
    final BaseFragment2 baseFragment;

    /**
     * 子片段
     */
    final Fragment childFragment;

    /**
     * 动画
     */
    final boolean animateIn;

    /**
     * 片段动画侦听器
     * @param baseFragment  base片段
     * @param childFragment 子片段
     * @param animateIn     动画
     */
    FragmentAnimationListener(BaseFragment2 baseFragment, Fragment childFragment, boolean animateIn) {
        this.baseFragment = baseFragment;
        this.childFragment = childFragment;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        baseFragment.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(16973);
        // When the UI can no longer update, the end handler returns before clearing animating, so
        // the flag stays true and no ready callbacks run.
        if (!baseFragment.canUpdateUi()) {
            AppMethodBeat.o(16973);
            return;
        }
        baseFragment.animating = false;
        if (!childFragment.isHidden() && !baseFragment.visibleFlag) {
            baseFragment.hidePreFragment(baseFragment.isFragmentCanPlay(), false);
        }
        if (baseFragment.readyCallbacks != null) {
            // Callbacks run in a posted task rather than inline, and the list is read again inside
            // the task. Callbacks are not removed from the list after they run.
            baseFragment.postOnUiThread(() -> {
                AppMethodBeat.i(16975);
                List<ReadyCallback> cs = baseFragment.readyCallbacks;
                if (cs != null) {
                    for (ReadyCallback readyCallback : cs) {
                        readyCallback.onReady();
                    }
                }
                baseFragment.handleAnimationDone(animateIn);
                AppMethodBeat.o(16975);
            });
        }
        AppMethodBeat.o(16973);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
