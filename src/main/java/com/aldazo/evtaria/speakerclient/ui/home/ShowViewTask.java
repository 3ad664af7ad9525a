/*
 * Swaps two views: the first given view is set to GONE and the second to VISIBLE.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ShowViewTask implements Runnable {
    final HomeActivity activity;
    final View hiddenView;
    final View shownView;

    ShowViewTask(HomeActivity activity, View hiddenView, View shownView) {
        this.activity = activity;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85781);
        // Hiding comes first, so if the same view is passed as both, it ends up visible.
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
        AppMethodBeat.o(85781);
    }
}
