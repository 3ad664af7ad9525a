/*
 * Implements FragmentHelper.ViewHost for a HybridFragment by forwarding each call to the fragment:
 * back presses go to handleBack, intents to handleIntent, and the title and content views come
 * from its titleView field and getView. Adding, removing and reading lifecycle listeners all work
 * on the fragment's listeners set, so the fragment and the hybrid view share one set. close does
 * not finish anything here; it only reapplies the action bar color, as
 * HybridFinishListener.onFinish does.
 */
package com.aldazo.evtaria.xmhybrid;

import android.content.Intent;
import android.view.View;

import com.ximalaya.ting.android.hybridview.FragmentHelper;
import com.ximalaya.ting.android.hybridview.LifeCycleListener;
import com.ximalaya.ting.android.hybridview.NativeResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Set;

class HybridFragmentBridge implements FragmentHelper.ViewHost {

    final HybridFragment fragment;

    HybridFragmentBridge(HybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setTitleVisible(boolean visible) {
    }

    @Override
    public boolean handleBackPressed(boolean autoClose) {
        AppMethodBeat.i(87408);
        boolean result = fragment.handleBack(autoClose);
        AppMethodBeat.o(87408);
        return result;
    }

    @Override
    public void removeLifeCycleListener(LifeCycleListener listener) {
        AppMethodBeat.i(87427);
        // The emptiness check only skips a call; removing a listener that is not in the set leaves
        // the set unchanged anyway.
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
    public Set<LifeCycleListener> getLifeCycleListeners() {
        AppMethodBeat.i(87428);
        // Returns the fragment's own set rather than a copy, so changes made through it reach the
        // fragment directly.
        Set<LifeCycleListener> lifeCycleListeners = fragment.listeners;
        AppMethodBeat.o(87428);
        return lifeCycleListeners;
    }

    @Override
    public com.ximalaya.ting.android.hybridview.view.TitleBar2 getTitleView() {
        return fragment.titleView;
    }

    @Override
    public NativeResponse resolveIntent(Intent intent) {
        AppMethodBeat.i(87419);
        NativeResponse response = fragment.handleIntent(intent);
        AppMethodBeat.o(87419);
        return response;
    }


    @Override
    public void addLifeCycleListener(LifeCycleListener listener) {
        AppMethodBeat.i(87422);
        fragment.listeners.add(listener);
        AppMethodBeat.o(87422);
    }

    @Override
    public View getContentView() {
        AppMethodBeat.i(87431);
        View view = fragment.getView();
        AppMethodBeat.o(87431);
        return view;
    }
}
