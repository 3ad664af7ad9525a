/*
 * Debounced Butter Knife click listener that passes each click it lets through, together with the
 * clicked view, to DefaultRecommendViewSubTitle.onClick.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SubTitleClickListener extends DebouncingOnClickListener {
    final DefaultRecommendViewSubTitle title;
    final DefaultRecommendViewSubTitle_ViewBinding binding;
    SubTitleClickListener(DefaultRecommendViewSubTitle_ViewBinding binding, DefaultRecommendViewSubTitle title) {
        this.binding = binding;
        this.title = title;
    }

    @Override
    public void doClick(View view) {
        AppMethodBeat.i(124983);
        // Forwards the clicked view, so onClick can tell which widget was tapped.
        title.onClick(view);
        AppMethodBeat.o(124983);
    }
}
