/*
 * Connects the grid code-entry view to GetAndVerifySmsCodeFragment: each text change calls
 * updateVerifyHint(1), and a completed entry is stored in the fragment's smsCode and submitted
 * with submitCode.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.veiw.gridedittext.GridPasswordView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GridPasswordCallback implements GridPasswordView.OnPasswordListener {
    final GetAndVerifySmsCodeFragment fragment;

    GridPasswordCallback(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    @Override
    public void onComplete(String text) {
        AppMethodBeat.i(11412);
        // An empty completed entry only shows a fail toast; smsCode keeps its previous value and
        // nothing is submitted.
        if (TextUtils.isEmpty(text)) {
            com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast("验证码不能为空");
            AppMethodBeat.o(11412);
            return;
        }
        fragment.smsCode = text;
        fragment.submitCode();
        AppMethodBeat.o(11412);
    }

    @Override
    public void onTextChanged(String text) {
        AppMethodBeat.i(11411);
        fragment.updateVerifyHint(1);
        AppMethodBeat.o(11411);
    }
}
