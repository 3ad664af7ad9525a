/*
 * Binds a phone number for the express-delivery skill. It reuses the form and flow of
 * BindPhoneFragment but sends its own server actions. getVerifyCode asks the server for a code and
 * starts the countdown runnable only when the reply is non-empty. bindPhone sends the number and
 * code; when the reply status is "success" it saves the number and closes the activity.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.expost;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.BindPhoneFragment;

import java.util.Map;

public class ExpostBindPhoneFragment extends BindPhoneFragment {

    @Override
    protected void initView() {
        super.initView();
        // mTip is set up by super.initView, so it can only be hidden after that call.
        mTip.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void getVerifyCode(final String phoneNumber) {
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<String>() {

            @Override
            public void onSuccess(String data) {
                // An empty reply counts as a failure, so the get-code button is enabled again for
                // a retry.
                if (TextUtils.isEmpty(data)) {
                    showToast("获取验证码失败,请重试");
                    setGetCodeEnable();
                } else {
                    // The countdown runnable is posted on the button, one second later.
                    checkCodeButton.postDelayed(new CheckCodeRunable(), 1000);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                setGetCodeEnable();
                showToast("获取验证码失败,请重试");
            }
        }, IntentActions.SEND_VERIFY_CODE, new Slots.MobileVerifyCodeParams(phoneNumber));
    }

    @Override
    public void bindPhone(final String aPhoneNumber, String aCheckCode) {
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<String>() {

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // The reply is read as a flat JSON object of string values. Gson returns null for
                // null or empty input, and the next line turns that into a null status.
                Map<String, String> resMap = gson.fromJson(data, new TypeToken<Map<String, String>>() {
                }.getType());
                String status = resMap == null ? null : resMap.get("status");
                // Comparing from the literal side stops a missing status from throwing. Any value
                // other than "success" is shown as a failure.
                if ("success".equals(status)) {
                    showToast(getString(R.string.bind_phone_success));
                    // Saved under its own key, separate from the "cell_phone_number" key used by
                    // the find-phone screen.
                    AccountManager.saveString("express_cell_phone_number", aPhoneNumber);
                    activity.finish();
                } else {
                    showToast(getString(R.string.bind_phone_fail));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The server's message is shown when there is one; otherwise the generic failure
                // text is used.
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                } else {
                    showToast(getString(R.string.bind_phone_fail));
                }
            }
        }, IntentActions.SET_EXPOST_PHONE, new Slots.ExpostPhoneParams(aPhoneNumber, aCheckCode));
    }


}
