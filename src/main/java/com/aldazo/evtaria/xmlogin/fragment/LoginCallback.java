/*
 * Failure handler for a phone-number login. It picks a message from the error, then either offers
 * an SMS-code dialog or shows a toast. The fragment and phone number are kept so that
 * ResendCodeTask can send a code to the same number.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.xdeviceframework.util.toast.ToastManager2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;

class LoginCallback implements BaseLoginFragment.LoginFailureCallback {
    final String phoneNumber;
    final XMLoginFragment fragment;

    LoginCallback(XMLoginFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onLoginFailure(LoginError error) {
        // The default message is kept when the error is null, its message is empty, or the
        // message's first character is not a letter; e.g. a message starting with a digit or a
        // symbol is replaced by the default.
        String errorMessage = "手机号或密码输入有误";
       if(error != null && !TextUtils.isEmpty(error.getMsg()) && Character.isLetter(error.getMsg().charAt(0)))
       {
           errorMessage = error.getMsg();
       }

        // for these error codes the user is offered to request a verification code instead
        if(error != null && (error.getCode() == 20007 || error.getCode() == 20011)){
            DialogBuilder2 dialogBuilder = new DialogBuilder2(fragment.mActivity);
            dialogBuilder.setMessage(errorMessage);
            dialogBuilder.setNegativeText("下次再说");
            // The positive button sends a code through the fragment using this callback's fields;
            // the negative text only closes the dialog.
            dialogBuilder.setPositiveButton("获取验证码", new ResendCodeTask(this));
            dialogBuilder.showPositiveAndNegative();
        }
        else{
            fragment.showToast(errorMessage);
        }
    }

    @Override
    public void onFail() {
        ToastManager2.show("登录失败");
    }

    @Override
    public void onSuccess() {
        ToastManager2.show("登录成功");
    }
}
