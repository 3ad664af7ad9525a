/*
 * Connects the loading helper's retry button to the fragment: each retry click calls
 * BaseFragment.loadData again, the same hook used for the first load.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import com.cmcm.xiaobao.phone.smarthome.widget.LoadingHelper2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RetryClickListener implements LoadingHelper2.RetryListener {
    final BaseFragment fragment;

    RetryClickListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onClickRetry() {
        AppMethodBeat.i(15740);
        this.fragment.loadData();
        AppMethodBeat.o(15740);
    }
}
