/*
 * Runnable that loads the fragment's content text into its rich web view with the style callback
 * given at construction, then calls onResume on that view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ViewUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RichWebView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumIntroRefreshTask implements Runnable {
    final AlbumIntroduceFragment fragment;
    final RichWebView.TextStyle webViewCallback;

    AlbumIntroRefreshTask(AlbumIntroduceFragment fragment, RichWebView.TextStyle webViewCallback) {
        this.fragment = fragment;
        this.webViewCallback = webViewCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(115997);
        // The check is made when the task runs, not when it is built, so a run after the fragment
        // can no longer update its UI, or while it has no web view, does nothing.
        if (this.fragment.canUpdateUi() && this.fragment.richWebView != null) {
            ViewUtil.setWebViewData(this.fragment.richWebView, this.fragment.getContext(), this.fragment.content, this.webViewCallback);
            this.fragment.richWebView.onResume();
        }
        AppMethodBeat.o(115997);
    }
}
