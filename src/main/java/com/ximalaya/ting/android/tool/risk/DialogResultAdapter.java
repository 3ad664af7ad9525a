/*
 * Receives the captcha page's result through WebViewHelper's callback, relays it to the fragment's
 * listener, then dismisses the fragment, so the dialog closes after either outcome.
 */
package com.ximalaya.ting.android.tool.risk;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 *
 * 此类作为dialog的回调包装，在接受到web端的回调后，将消息分发出去
 */
class DialogResultAdapter implements WebViewHelper.WebViewCallback {

    final RiskVerifyDialogFragment fragment;

    /**
     * @param fragment dialog fragment
     */
    DialogResultAdapter(RiskVerifyDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 滑块校验成功回调
     *
     * @param token 后续必要参数
     */
    @Override
    public void onSuccess(String token) {
        AppMethodBeat.i(12258);
        // listener is null if setListener was never called; the result is then dropped, but the
        // dialog still closes.
        if (fragment.listener != null) {
            fragment.listener.onSuccess(token);
        }
        fragment.dismiss();
        AppMethodBeat.o(12258);
    }

    /**
     * 滑块校验失败回调
     *
     * @param errorMsg 消息
     */
    @Override
    public void onFail(String errorMsg) {
        AppMethodBeat.i(12261);
        if (fragment.listener != null) {
            // The web side reports only a message, so code 1 is attached.
            fragment.listener.onFail(1, errorMsg);
        }
        fragment.dismiss();
        AppMethodBeat.o(12261);
    }
}
