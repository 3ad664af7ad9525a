/*
 * Click listener for a newly added default share button: it reads the WebView's current URL and,
 * when that URL is http, asks the handler to fetch share data from the page.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.ximalaya.ting.android.hybridview.view.TitleBarItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ShareOnPageLoad implements TitleBarItem.ItemClickListener {
    final ShareButtonHandler owner;
    final NativeHybridFragment fragment;

    ShareOnPageLoad(ShareButtonHandler owner, NativeHybridFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // 点击分享，获取页面
        String pageUrl;
        AppMethodBeat.i(95729);
        // A null or non-http URL means there is no page to share, so the click is ignored.
        if ((pageUrl = fragment.getWebView2().getUrl()) == null || !owner.isHttpUrl(pageUrl)) {
            AppMethodBeat.o(95729);
            return;
        } else {
            owner.fetchShareData(fragment.getWebView2(), pageUrl);
            AppMethodBeat.o(95729);
        }
    }
}
