/*
 * Pushes a visibility change down a fragment tree by calling onPause or onResume directly, and
 * hides or shows a fragment through its manager. setFragmentVisibility handles one fragment, then
 * recurses through setFragmentVisibilityRecursive into each added child, so every descendant gets
 * the callback, parents before their children. hideOrShowFragment only commits a hide or show
 * transaction and does not itself make these callbacks.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 让可见性变化在子fragment里面传递
 *
 */
public class FragmentUtil2 {

    private static final String TAG;

    static {
        AppMethodBeat.i(18241);
        // TAG is the class's full name and prefixes the log lines in hideOrShowFragment.
        TAG = FragmentUtil2.class.getName();
        AppMethodBeat.o(18241);
    }

    public static void setFragmentVisibilityRecursive(Fragment f, boolean visible, boolean isTopFragment) {
        AppMethodBeat.i(18225);
        // 处理主fragment
        if (!isTopFragment) {
            pauseOrResumeFragment(f, !visible);
        }
        // 处理子fragment
        if (f != null && f.isAdded() && f.getChildFragmentManager() != null && f.getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : f.getChildFragmentManager().getFragments()) {
                if (fragment != null && fragment.isAdded()) {
                    setFragmentVisibility(fragment, visible);
                }
            }
        }
        AppMethodBeat.o(18225);
    }

    public static void setFragmentVisibility(Fragment f, boolean visible) {
        AppMethodBeat.i(18220);
        setFragmentVisibilityRecursive(f, visible, false);
        AppMethodBeat.o(18220);
    }

    /**
     * 解决隐藏或显示fragment时 onResume onPause没有传递到子fragment的问题
     */
    private static void pauseOrResumeFragment(Fragment target, boolean pause) {
        AppMethodBeat.i(18228);
        // The lifecycle methods are called directly, without any manager transaction; fragments
        // that are not added are skipped.
        if (target != null && target.isAdded()) {
            if (pause) {
                target.onPause();
            } else {
                target.onResume();
            }
        }
        AppMethodBeat.o(18228);
    }

    public static void hideOrShowFragment(Fragment targetFragment, boolean hide) {
        AppMethodBeat.i(18233);
        Logger.d(TAG, "hideOrShowFragment: " + targetFragment + ", " + (hide ? "hide" : "show"));
        if (targetFragment != null && targetFragment.isAdded()) {
            FragmentManager manager = targetFragment.getFragmentManager();
            if (manager != null) {
                if (hide) {
                    // A transaction is committed only when the state would change, so hiding an
                    // already hidden fragment returns at once. commitAllowingStateLoss lets it run
                    // after the host has saved state, though the change may then be missing after
                    // a restore.
                    if (!targetFragment.isHidden()) {
                        Logger.d(TAG, "hide: " + targetFragment);
                        manager.beginTransaction().hide(targetFragment).commitAllowingStateLoss();
                    } else {
                        AppMethodBeat.o(18233);
                        return;
                    }
                } else {
                    if (targetFragment.isHidden()) {
                        Logger.d(TAG, "show: " + targetFragment);
                        manager.beginTransaction().show(targetFragment).commitAllowingStateLoss();
                    } else {
                        AppMethodBeat.o(18233);
                        return;
                    }
                }
            }
        }
        AppMethodBeat.o(18233);
    }
}
