/*
 * Receives the banner list for SubSmarthomeFragment. On success it stores the list in the
 * fragment's banners field, asks the fragment to update its banner and refreshes the device
 * adapter. On failure it only logs the code and message, so existing banners stay in place.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.util.Log;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class BannerCallback extends JsonXYCallback<List<BannerListBean>> {
    final SubSmarthomeFragment fragment;

    BannerCallback(SubSmarthomeFragment subSmarthomeFragment) {
        this.fragment = subSmarthomeFragment;
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(13634);
        Log.d(SubSmarthomeFragment.TAG, "onFailed() called with: i = [" + i + "], s = [" + s + "]");
        AppMethodBeat.o(13634);
    }

    @Override
    public void onSucceed(List<BannerListBean> dataBeanList) {
        AppMethodBeat.i(13631);
        this.fragment.banners = dataBeanList;
        this.fragment.updateBanner();
        this.fragment.deviceAdapter.notifyDataSetChanged();
        AppMethodBeat.o(13631);
    }
}
