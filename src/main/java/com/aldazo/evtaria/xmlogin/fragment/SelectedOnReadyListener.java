/*
 * Ready callback that marks the login fragment's login hint state view as selected once the
 * awaited operation reports ready.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback;

class SelectedOnReadyListener implements ReadyCallback {
    final XMLoginFragment fragment;

    SelectedOnReadyListener(XMLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        fragment.loginHintStateView.setSelected(true);
    }
}
