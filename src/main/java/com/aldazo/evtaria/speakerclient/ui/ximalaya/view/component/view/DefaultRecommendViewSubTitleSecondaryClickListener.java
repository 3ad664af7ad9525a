/*
 * A second debounced click forwarder for a recommend subtitle view. It routes its clicks into the
 * same onClick handler that the primary listener uses.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DefaultRecommendViewSubTitleSecondaryClickListener extends DebouncingOnClickListener {
    final DefaultRecommendViewSubTitle_ViewBinding binding;
    final DefaultRecommendViewSubTitle title;

    DefaultRecommendViewSubTitleSecondaryClickListener(DefaultRecommendViewSubTitle_ViewBinding defaultRecommendViewSubTitle_ViewBinding, DefaultRecommendViewSubTitle defaultRecommendViewSubTitle) {
        this.binding = defaultRecommendViewSubTitle_ViewBinding;
        this.title = defaultRecommendViewSubTitle;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(124980);
        this.title.onClick(v);
        AppMethodBeat.o(124980);
    }
}
