/*
 * Once a ReadyCallback fires, reveals ChooseCountryFragment's country list and starts loading
 * countries, but only while the fragment can still update its UI; if it cannot, the list stays as
 * it was and nothing loads.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FocusReadyCallback implements com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback {
    final ChooseCountryFragment fragment;

    FocusReadyCallback(ChooseCountryFragment chooseCountryFragment) {
        this.fragment = chooseCountryFragment;
    }

    @Override
    public void onReady() {
        AppMethodBeat.i(11341);
        if (fragment.canUpdateUi()) {
            fragment.countryListView.setVisibility(View.VISIBLE);
            fragment.loadCountries();
        }
        AppMethodBeat.o(11341);
    }
}
