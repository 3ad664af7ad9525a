/*
 * Bridges the dialog fragment's result listener to the caller's VerifyCallback. showDialog
 * installs one per dialog, and each result goes through the shared resultDispatcher, so dialog
 * results reach the caller the same way as a token returned without a captcha.
 */
package com.ximalaya.ting.android.tool.risk;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 *
 * 此类作为弹框的回调包装类，将dialog fragment的结果传递给用户传入的回调
 */
class DialogCallbackAdapter implements RiskVerifyDialogFragment.OnVerifyResultListener {

    final RiskVerifyManager manager;
    final VerifyCallback resultCallback;

    DialogCallbackAdapter(RiskVerifyManager manager, VerifyCallback resultCallback) {
        this.manager = manager;
        this.resultCallback = resultCallback;
    }

    /**
     * 验证成功回调
     *
     * @param token 验证成功后的token
     */
    @Override
    public void onSuccess(String token) {
        AppMethodBeat.i(12327);
        RiskVerifyManager.resultDispatcher.dispatchSuccess(resultCallback, token);
        AppMethodBeat.o(12327);
    }

    /**
     * 回调
     *
     * @param code 消息码
     * @param msg  错误消息
     */
    @Override
    public void onFail(int code, String msg) {
        AppMethodBeat.i(12328);
        // The code is passed through unchanged; DialogResultAdapter.onFail sends 1.
        RiskVerifyManager.resultDispatcher.dispatchFailure(code, msg, resultCallback);
        AppMethodBeat.o(12328);
    }
}
