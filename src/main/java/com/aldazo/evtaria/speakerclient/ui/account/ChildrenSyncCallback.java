/*
 * Handles the result of a children sync. Status 0 shows a toast, queries status again under
 * skillTagErtongmoshi and shows the fragment's pendingValue with the flag false. Any other status,
 * a null body or a failure only shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import com.aldazo.evtaria.speakerclient.utils.MarketingUrls;
import com.sdk.orion.bean.XmChildrenStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

class ChildrenSyncCallback extends JsonXYCallback<XmChildrenStatusBean> {
    final XmChildrenFragment fragment;

    ChildrenSyncCallback(XmChildrenFragment outer) {
        fragment = outer;
    }

    public void handleStatus(XmChildrenStatusBean data) {
        if (data != null) {
            if (data.getStatus() == 0) {
                ToastUtil.showToast("");
                // The new status query comes before showStatus, and showStatus still uses the
                // current pendingValue rather than anything from this result.
                fragment.queryLoginStatus(MarketingUrls.skillTagErtongmoshi);
                fragment.showStatus(fragment.pendingValue, false);
            } else {
                ToastUtil.showToast("");
            }
        } else {
            ToastUtil.showToast("");
        }
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        ToastUtil.showToast("");
    }

    @Override
    public void onSucceed(XmChildrenStatusBean object) {
        handleStatus((XmChildrenStatusBean)object);
    }
}
