/*
 * Settles a child-guide submission for its page. Both outcomes clear the page's submitting flag.
 * Success moves to the home guide page; failure shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

class GuideChildResultHandler implements GuideChildResultListener {
    final GuideChildPage page;
    
    GuideChildResultHandler(GuideChildPage page) {
        this.page = page;
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        page.submitting = false;
        // With no network connection a fixed message is shown instead of the server's errMsg.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast(R.string.network_not_good);
        } else {
            ToastUtils.showToast(errMsg);
        }
    }

    @Override
    public void onSucceed() {
        page.submitting = false;
        page.router.showPage(PageId.PAGE_HOME_GUIDE);
    }
}
