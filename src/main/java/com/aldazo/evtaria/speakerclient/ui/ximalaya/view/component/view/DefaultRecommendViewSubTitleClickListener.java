/*
 * Forwards debounced clicks on a recommend subtitle view to the subtitle's own onClick handler.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DefaultRecommendViewSubTitleClickListener extends DebouncingOnClickListener {
    final DefaultRecommendViewSubTitle_ViewBinding binding;
    final DefaultRecommendViewSubTitle title;

    DefaultRecommendViewSubTitleClickListener(DefaultRecommendViewSubTitle_ViewBinding defaultRecommendViewSubTitle_ViewBinding, DefaultRecommendViewSubTitle defaultRecommendViewSubTitle) {
        this.binding = defaultRecommendViewSubTitle_ViewBinding;
        this.title = defaultRecommendViewSubTitle;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(124979);
        this.title.onClick(v);
        AppMethodBeat.o(124979);
    }
}
