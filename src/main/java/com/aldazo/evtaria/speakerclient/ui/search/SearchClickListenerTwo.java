/*
 * Forwards a click on a view bound by SearchFragment_ViewBinding to SearchFragment.onClick, which
 * tells the views apart by the view it receives.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchClickListenerTwo extends DebouncingOnClickListener {
    final SearchFragment fragment;
    final SearchFragment_ViewBinding binding;

    SearchClickListenerTwo(SearchFragment_ViewBinding searchFragment_ViewBinding, SearchFragment searchFragment) {
        this.binding = searchFragment_ViewBinding;
        this.fragment = searchFragment;
    }

    /**
     * Butter Knife's debouncing base calls doClick only for clicks it lets through, so a click
     * that comes too quickly after a passed one never reaches onClick.
     */
    @Override
    public void doClick(View view) {
        AppMethodBeat.i(108710);
        this.fragment.onClick(view);
        AppMethodBeat.o(108710);
    }
}
