/*
 * Shows an identity-check screen that displays a phone number passed in the arguments and, from
 * the login button, requests an SMS code for a separate real number. initUi must run before
 * onClick, because it loads from, phoneNumReal, loginIsPsw and the other argument fields that the
 * click path reads. The send result goes to VerifyIdentityCallback, which receives this fragment
 * and can reach its package-visible fields such as bizKey, loginFromOauthSdk and progressDialog.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.util.HashMap;
import java.util.Map;

public class VerifyIdentidyFragment extends BaseFragment2 implements View.OnClickListener {
    private EditText phoneEdit;
    private Button loginButton;
    private TextView disabledCheckView;
    /**
     * phoneNum is only displayed in phoneEdit; the SMS request uses phoneNumReal.
     */
    private String phoneNum;
    private int from;
    boolean loginIsPsw;
    String bizKey;
    boolean loginFromOauthSdk;
    String phoneNumReal;
    MyProgressDialog2 progressDialog;

    public VerifyIdentidyFragment() {
        super(true, 1, null);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_verify_identidy_lay;
    }

    @Override
    public int getTitleBarResourceId() {
        return R.id.login_title_bar;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTitle("验证身份");
        phoneEdit = findViewById(R.id.login_phone);
        loginButton = findViewById(R.id.login_login);
        disabledCheckView = findViewById(R.id.login_enable_false_check);
        loginButton.setOnClickListener(this);
        disabledCheckView.setOnClickListener(this);

        // Without arguments every field keeps its default: from stays 0, so the login button does
        // nothing, and the strings stay null.
        if (getArguments() != null) {
            phoneNumReal = getArguments().getString("PHONE_NUM_REAL");
            phoneNum = getArguments().getString("PHONE_NUM");
            phoneEdit.setText(phoneNum);
            bizKey = getArguments().getString("verify_bizKey");
            from = getArguments().getInt("FROM");
            loginIsPsw = getArguments().getBoolean("LOGIN_IS_PSW");
            loginFromOauthSdk = getArguments().getBoolean("login_from_oauth_sdk", false);
        }
        AutoTraceHelper.bindTraceData(loginButton,  "");
        AutoTraceHelper.bindTraceData(disabledCheckView,  "");
    }
    @Override
    protected void loadData() {


    }
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (v.getId() == R.id.login_login) {
            // Only from == 1 sends a code; an empty or null phoneNumReal returns before any dialog
            // appears.
            if (from == 1) {
                if (TextUtils.isEmpty(phoneNumReal)) {
                    return;
                }

                // One progress dialog is reused across clicks: a later click cancels the shown
                // instance and shows it again with the same message instead of stacking another.
                if (progressDialog == null) {
                    progressDialog = new MyProgressDialog2(getOwnerActivity());
                } else {
                    progressDialog.cancel();
                }

                progressDialog.setMessage("正在为你获取验证码...");
                progressDialog.show();

                Map<String, String> smsParams = new HashMap<>();
                smsParams.put("mobile", phoneNumReal);
                smsParams.put("sendType", "1");

                // The int argument is 4 when loginIsPsw is true and 5 otherwise; the request runs
                // on the login service's executor.
                LoginRequest.sendSms(getOwnerActivity(), loginIsPsw ? 4 : 5
                        , com.ximalaya.ting.android.loginservice.LoginManager.getInstance().getExecutor(), smsParams, new VerifyIdentityCallback(this));
            }

        } else if (viewId == R.id.login_enable_false_check) {
            com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2.showShort("待开发");
        }
    }

    @Override
    protected String getPageLogicName() {
        return "verifyIdentidy";
    }
}
