/*
 * Handles the reply to a logout request made from BindPhoneFragment. On success it shows a toast,
 * clears local account state through AccountManager.logout, opens XYLoginFragment in
 * ContainsFragmentActivity and finishes the fragment's activity. On failure it only shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.sdk.orion.callback.XYLogoutCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BindPhoneLogoutCallback extends XYLogoutCallBack {
    final BindPhoneFragment fragment;

    BindPhoneLogoutCallback(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse() {
        AppMethodBeat.i(67047);
        fragment.showToast("退出登录成功");

        // Local account data is cleared before the login screen starts, so that screen finds no
        // token or selected speaker.
        AccountManager.logout();
        fragment.startActivity(ContainsFragmentActivity.getStartIntent(fragment.activity,
                XYLoginFragment.class, null, true));
        fragment.activity.finish();
        AppMethodBeat.o(67047);
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        AppMethodBeat.i(67048);
        fragment.showToast("退出登录失败");
        AppMethodBeat.o(67048);
    }
}
