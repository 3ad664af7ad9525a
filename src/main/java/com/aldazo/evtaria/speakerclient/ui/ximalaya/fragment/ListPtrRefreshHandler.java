/*
 * Pull-to-refresh handler for the cube ptr frame that leaves both decisions to BaseListFragment.
 * Whether a pull may start a refresh comes from checkCanRefresh. A refresh that has begun calls
 * onRefresh with the frame, which in the rank list reloads page one.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ListPtrRefreshHandler implements PtrHandler {
    final BaseListFragment fragment;

    ListPtrRefreshHandler(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        AppMethodBeat.i(116075);
        boolean result = this.fragment.checkCanRefresh(frame, content, header);
        AppMethodBeat.o(116075);
        return result;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        AppMethodBeat.i(116077);
        this.fragment.onRefresh(frame);
        AppMethodBeat.o(116077);
    }
}
