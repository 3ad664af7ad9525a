/*
 * Handles the result of VerifyIdentidyFragment's identity check. Every outcome cancels that
 * fragment's progress dialog. On ret 0 it opens SmsVerificationCodeFragment in the fragment's
 * child container, passing the phone number, biz key and login flags. An error shows the message
 * as a failure toast.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.loginservice.BaseResponse;

class VerifyIdentityCallback implements com.ximalaya.ting.android.loginservice.base.ResultCallback {

    final VerifyIdentidyFragment fragment;

    VerifyIdentityCallback(VerifyIdentidyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null response, a non-zero ret or a fragment that can no longer update its UI leaves only
     * the dialog cancelled.
     */
    public void handleResponse(@Nullable BaseResponse response) {
        fragment.progressDialog.cancel();
        if (fragment.canUpdateUi() && response != null) {
            if (response.getRet() == 0) {
                Bundle argments = new Bundle();
                // The full number goes under "phoneNumber", while the display form is copied from
                // the caller's "PHONE_NUM" argument when arguments exist.
                argments.putString("phoneNumber", fragment.phoneNumReal);
                if (fragment.getArguments() != null) {
                    argments.putString("phoneNumberForShow",
                            fragment.getArguments().getString("PHONE_NUM"));
                }
                argments.putBoolean("is_full_login", true);
                argments.putBoolean("is_verify_indentidy", true);
                argments.putString("verify_bizKey", fragment.bizKey);
                argments.putBoolean("login_is_psw", fragment.loginIsPsw);
                argments.putBoolean("login_from_oauth_sdk", fragment.loginFromOauthSdk);
                SmsVerificationCodeFragment content = SmsVerificationCodeFragment.newInstance(argments);
                try {
                    FragmentManager fm = fragment.getChildFragmentManager();
                    if (fm != null) {
                        // Added to the back stack so Back returns to the verify screen, and
                        // committed allowing state loss so a commit after state is saved does not
                        // throw; other exceptions are only printed.
                        fm.beginTransaction()
                                .add(R.id.login_fragment_container, content)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        fragment.progressDialog.cancel();
        com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(message);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        // The cast throws ClassCastException if the service delivers anything other than a
        // BaseResponse; null passes through to handleResponse.
        BaseResponse baseResponse = (BaseResponse )response;
        handleResponse(baseResponse);
    }
}
