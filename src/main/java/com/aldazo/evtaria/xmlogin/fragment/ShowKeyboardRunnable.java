/*
 * Focuses ChooseCountryFragment's search input and shows the soft keyboard for it, doing nothing
 * while the fragment's searchMode is set. The InputMethodManager is fetched lazily from the
 * input's context and cached on the fragment, so later runs reuse it.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

class ShowKeyboardRunnable implements Runnable {
    final ChooseCountryFragment fragment;

    ShowKeyboardRunnable(ChooseCountryFragment chooseCountryFragment) {
        this.fragment = chooseCountryFragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11325);
        if (!fragment.searchMode) {
            if (fragment.inputMethodManager == null) {
                fragment.inputMethodManager = SystemServiceManager.getInputMethodManager(fragment.searchInput.getContext());
            }
            fragment.searchInput.requestFocus();
            fragment.inputMethodManager.showSoftInput(fragment.searchInput, 0);
        }
        AppMethodBeat.o(11325);
    }
}
