/*
 * Connects the pull-to-refresh layout to SubSmarthomeFragment: each refresh gesture calls
 * registerSyncListener on the fragment. Ending the refresh animation is left to finishRefresh,
 * which DeviceListCallback calls when its refresh flag is set.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmartHomeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    final SubSmarthomeFragment fragment;


    SmartHomeRefreshListener(SubSmarthomeFragment subSmarthomeFragment) {
        this.fragment = subSmarthomeFragment;
    }


    @Override 
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        AppMethodBeat.i(13175);
        this.fragment.registerSyncListener();
        AppMethodBeat.o(13175);
    }
}
