/*
 * Delivers fetched wake words to WakeWordFragment. Every success shows the content view and stops
 * the loading indicator, and only a non-empty list is handed to the adapter through putData. A
 * failure stops loading and switches to the retry view only when there is no network connection.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class WakeWordListCallback extends JsonXYCallback<List<WakeWordBean>> {
    final WakeWordFragment fragment;

    WakeWordListCallback(WakeWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(List<WakeWordBean> list) {
        AppMethodBeat.i(43080);
        fragment.showContentView();
        // A null or empty list leaves the adapter's current data unchanged.
        if (list == null || list.size() == 0) {
            fragment.stopLoad();
            AppMethodBeat.o(43080);
            return;
        }
        fragment.adapter.putData(list);
        fragment.stopLoad();
        AppMethodBeat.o(43080);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppMethodBeat.i(43084);
        fragment.stopLoad();
        if (!NetUtil.isNetworkConnected()) {
            fragment.showRetryView();
        }
        AppMethodBeat.o(43084);
    }
}
