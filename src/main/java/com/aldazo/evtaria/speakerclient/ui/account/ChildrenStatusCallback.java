/*
 * Turns a children status result into the fragment's view, with different branches for the mode it
 * was created with. A null result or a failure shows the retry view. In skillTagErtongmoshi mode a
 * positive status shows the logged-in tip and mobile; otherwise the H5 login page is stored and
 * status is queried again under skillTag14. Other modes show the mobile with the flag false and
 * choose the tip by babySize.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.MarketingUrls;
import com.sdk.orion.bean.XmChildrenStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

class ChildrenStatusCallback extends JsonXYCallback<XmChildrenStatusBean> {
    final String mode;
    final XmChildrenFragment fragment;

    ChildrenStatusCallback(XmChildrenFragment outer, String mode) {
        fragment = outer;
        this.mode = mode;
    }

    public void handleStatus(XmChildrenStatusBean data) {
        // Content is shown only when data is present; a null body falls through to the retry view,
        // just like a failure.
        if (data != null) {
            fragment.showContentView();

            String mobile = "";
            if (mode.equals(MarketingUrls.skillTagErtongmoshi)) {
                if (data.getStatus() > 0) {
                    fragment.tipsView.setText(fragment.getString(R.string.menu_xm_children_logined));
                    mobile = data.getThirdProfile() != null ? data.getThirdProfile().getMobile() : "";
                    // The assignment inside the call stores the mobile in pendingValue, which the
                    // login and sync callbacks later pass to showStatus.
                    fragment.showStatus(fragment.pendingValue = mobile, true);
                } else {
                    // A missing H5 block leaves accessUrl as an empty string rather than null.
                    fragment.accessUrl = data.getH5() != null ? data.getH5().getLoginPage() : "";
                    fragment.queryLoginStatus(MarketingUrls.skillTag14);
                }
            } else {
                mobile = data.getThirdProfile() != null ? data.getThirdProfile().getMobile() : "";
                fragment.showStatus(fragment.pendingValue = mobile, false);
                // A null profile or a babySize of 0 gives the create tip; for example, babySize 2
                // gives the go-login tip. A null profile also shows an empty mobile.
                if (data.getThirdProfile() != null && data.getThirdProfile().getBabySize() > 0) {
                    fragment.tipsView.setText(fragment.getString(R.string.menu_xm_children_go_login));
                } else {
                    fragment.tipsView.setText(fragment.getString(R.string.menu_xm_children_create));
                }
            }
        } else {
            fragment.showRetryView();
        }
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        ToastUtil.showToast("");
        fragment.showRetryView();
    }

    @Override
    public void onSucceed(XmChildrenStatusBean object) {
        handleStatus((XmChildrenStatusBean)object);
    }

}
