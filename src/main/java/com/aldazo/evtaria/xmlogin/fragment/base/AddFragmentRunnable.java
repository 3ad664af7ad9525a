/*
 * Adds a given fragment on top of the activity's content view and is meant to be posted to run
 * later. When it runs, it does nothing if the activity is no longer alive or the host has no
 * fragment manager. Otherwise it picks the animations, adds the fragment, pushes the transaction
 * on the back stack and commits.
 */
package com.aldazo.evtaria.xmlogin.fragment.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AddFragmentRunnable implements Runnable {
    final BaseFragment2 host;
    final Activity activity;
    final int enterAnim;
    final int exitAnim;
    final Fragment contentFragment;

    AddFragmentRunnable(BaseFragment2 host, Activity activity, int enterAnim, int exitAnim, Fragment contentFragment) {
        this.host = host;
        this.activity = activity;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.contentFragment = contentFragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(16831);
        // A late-running post must not touch a finished activity's window.
        if (ComponentStateUtil.isActivityAlive(activity)) {
            FragmentTransaction ft = null;
            if (host.getFragmentManager() != null) {
                ft = host.getFragmentManager().beginTransaction();
            }
            if (ft == null) {
                // The early return still closes the AppMethodBeat bracket with the same tag as the
                // entry call.
                AppMethodBeat.o(16831);
                return;
            }

            try {
                // The given pair is used only when both are nonzero. For example, enterAnim 5 with
                // exitAnim 0 falls back to the slide-right pair for all four slots.
                if (enterAnim != 0 && exitAnim != 0) {
                    // The same pair serves enter/exit and pop-enter/pop-exit, so going back
                    // replays them.
                    ft.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
                } else {
                    ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                }

                ft.add(android.R.id.content, contentFragment);
                ft.addToBackStack(null);
                // Unlike commit, this does not throw after the state is saved, but the transaction
                // may be lost on restore.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                // Any failure while building or committing is printed and swallowed.
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(16831);
    }
}
