/*
 * Click listener swapped onto an existing share button on later default pages; like
 * ShareOnPageLoad, it fetches share data only for an http page URL.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ShareOnReset implements TitleBarItem.ItemClickListener {

    final ShareButtonHandler owner;
    final NativeHybridFragment fragment;

    ShareOnReset(ShareButtonHandler owner, NativeHybridFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // 点击分享，获取页面
        String pageUrl;
        AppMethodBeat.i(95742);
        // Null URLs and non-http schemes end the click without running any script.
        if ((pageUrl = fragment.getWebView2().getUrl()) == null || !owner.isHttpUrl(pageUrl)) {
            AppMethodBeat.o(95742);
            return;
        }
        owner.fetchShareData(fragment.getWebView2(), pageUrl);
        AppMethodBeat.o(95742);
    }
}
