package com.aldazo.evtaria.xmhybrid;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.hybridview.B;
import com.ximalaya.ting.android.hybridview.U;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Set;

/**
 * Holds no state of its own: every call goes to the fragment, which owns the listener set, title
 * view and back handling.
 */
class HybridFragmentBridge implements com.ximalaya.ting.android.hybridview.d_2.a_2 {

    final HybridFragment fragment;

    HybridFragmentBridge(HybridFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Visibility changes are ignored.
     */
    @Override
    public void b(boolean visible) {
    }

    @Override
    public boolean a(boolean autoClose) {
        AppMethodBeat.i(87408);
        boolean result = fragment.handleBack(autoClose);
        AppMethodBeat.o(87408);
        return result;
    }

    @Override
    public void b(B listener) {
        AppMethodBeat.i(87427);
        // Removing from an empty set would change nothing anyway; an absent listener is ignored.
        if (!fragment.listeners.isEmpty()) {
            fragment.listeners.remove(listener);
        }
        AppMethodBeat.o(87427);
    }

    @Override
    public void close() {
        AppMethodBeat.i(87414);
        fragment.applyActionBarColor();
        AppMethodBeat.o(87414);
    }

    @Override
    public Set<B> getLifeCycleListeners() {
        AppMethodBeat.i(87428);
        // Returns the fragment's own set, not a copy, so changes made by the caller affect the
        // fragment.
        Set<B> lifeCycleListeners = fragment.listeners;
        AppMethodBeat.o(87428);
        return lifeCycleListeners;
    }

    @Override
    public com.ximalaya.ting.android.hybridview.view.f_2 getTitleView() {
        return fragment.titleView;
    }

    @Override
    public U a(Intent intent) {
        AppMethodBeat.i(87419);
        U response = fragment.handleIntent(intent);
        AppMethodBeat.o(87419);
        return response;
    }


    @Override
    public void a(B listener) {
        AppMethodBeat.i(87422);
        fragment.listeners.add(listener);
        AppMethodBeat.o(87422);
    }

    @Override
    public View a() {
        AppMethodBeat.i(87431);
        View view = fragment.getView();
        AppMethodBeat.o(87431);
        return view;
    }
}
