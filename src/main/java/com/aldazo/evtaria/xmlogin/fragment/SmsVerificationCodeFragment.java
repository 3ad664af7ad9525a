/*
 * Screen where the user types an SMS verification code sent to a phone number taken from the
 * arguments bundle. initUi reads the bundle, wires the code grid, resend and voice-code views, and
 * starts a one-thread scheduler that ticks once a second. refreshTimingView posts its refresh task
 * to the timing view, so UI work stays on the main thread. Tapping the timing view resends through
 * sendCode when verifying identity, or through the base class sender otherwise. verifyCode shows a
 * login progress dialog and submits mobile and code to the SMS verify request. Back presses open a
 * wait-or-give-up dialog while giveUpWaiting is false.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.manager.login.LoginHelper2;
import com.aldazo.evtaria.xmlogin.veiw.gridedittext.GridPasswordView;
import com.ximalaya.ting.android.loginservice.LoginManager;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xdeviceframework.util.ClickThrottle;
import com.ximalaya.ting.android.xdeviceframework.util.TextFormatUtil;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SmsVerificationCodeFragment extends BaseLoginFragment implements View.OnClickListener {
    /**
     * Single-thread scheduler for the countdown; startCountdown rebuilds it when it is missing or
     * shut down, and stopCountdown shuts it down.
     */
    private ScheduledExecutorService countdownExecutor;
    /**
     * Set back to 0 on every startCountdown, before the first tick is scheduled.
     */
    int countdown;
    TextView timingView;
    TextView voiceCodeView;
    GridPasswordView codeInput;
    MyProgressDialog2 loadingDialog;
    private TextView registerHintView;
    private MyProgressDialog2 codeLoginDialog;
    private boolean sending = false;
    /**
     * Lets sendCode skip overlapping requests: it is set true before a send, and sendCode returns
     * early while it is true.
     */
    boolean requestInFlight = false;
    private TextView phoneNumberText;
    String smsPhoneNumber;
    private String displayPhoneNumber;
    /**
     * Stays 86 unless the arguments carry a non-empty countryCode.
     */
    String smsCountryCode = "86";
    private boolean fromOauthSdk;
    private boolean loginWithPassword;
    /**
     * When false, initUi hides the title bar.
     */
    boolean fullLogin = true;
    /**
     * When true, resend goes through sendCode, and the voice code uses type 4 or 5 and sends the
     * raw number without formatting.
     */
    boolean verifyIdentity = false;
    String verifyBizKey = null;
    /**
     * Starts at 0, which matches neither state, so the first updateCodeHint call always writes the
     * hint.
     */
    private int codeState;
    private final int errorState = -1;
    private final int normalState = 1;

    @Override
    protected String getPageLogicName() {
        return "smsVerification";
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_sms_verification_code_layout;
    }

    @Override
    public int getTitleBarResourceId() {
        return R.id.login_top;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        setTitle("");
        // Arguments are optional; without them the number fields stay null and the field defaults
        // hold.
        if (getArguments() != null) {
            smsPhoneNumber = getArguments().getString("phoneNumber");
            displayPhoneNumber = getArguments().getString("phoneNumberForShow");
            String argCountryCode = getArguments().getString("countryCode");
            if (!TextUtils.isEmpty(argCountryCode)) {
                smsCountryCode = argCountryCode;
            }
            // is_full_login defaults to true, so a bundle without the key keeps the title bar.
            fullLogin = getArguments().getBoolean("is_full_login", true);
            verifyIdentity = getArguments().getBoolean("is_verify_indentidy", false);
            verifyBizKey = getArguments().getString("verify_bizKey");
            loginWithPassword = getArguments().getBoolean("login_is_psw");
            fromOauthSdk = getArguments().getBoolean("login_from_oauth_sdk");
        }
        if (!fullLogin) {
            findViewById(R.id.login_top).setVisibility(View.GONE);
        }
        registerHintView = (TextView) findViewById(R.id.login_regiset_hint);
        registerHintView.setVisibility(View.GONE);
        phoneNumberText = (TextView) findViewById(R.id.login_phone_number);
        // Must follow the phoneNumberText lookup, because updateCodeHint writes to that view.
        updateCodeHint(normalState);
        codeInput = (GridPasswordView) findViewById(R.id.login_verification_code1);
        // Focus is taken and the input activated so that typing goes straight into the code grid.
        codeInput.requestFocus();
        codeInput.requestFocusFromTouch();
        codeInput.setOnPasswordChangedListener(new PasswordInputListener(this));
        codeInput.activateInput();
        timingView = (TextView) findViewById(R.id.login_timing);
        timingView.setOnClickListener(this);
        loadingDialog = new MyProgressDialog2(getActivity());
        // getActivity is null when the fragment is not attached, so the keyboard mode is forced
        // visible only while attached.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        voiceCodeView = (TextView) findViewById(R.id.login_tv_get_voice_code);
        voiceCodeView.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(timingView, "");
        AutoTraceHelper.bindTraceData(voiceCodeView, "");
        startCountdown();
    }

    /**
     * While false, back presses show the wait dialog instead of leaving; the negative button's
     * callback gets this fragment.
     */
    boolean giveUpWaiting = false;
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, and key-cancel is off, so pressing back again
        // does not close the dialog.
        if(!giveUpWaiting){
            DialogBuilder2 dialogBuilder = new DialogBuilder2(getActivity());
            dialogBuilder.setMessage("验证码短信可能略有延迟，要再等等吗？");
            dialogBuilder.setPositiveText("再等等");
            dialogBuilder.setKeyCancelable(false);
            dialogBuilder.setNegativeButton("不等了", new GiveUpWaitingCallback(this));
            // The dialog keeps only a weak reference to the listener; the dismissListener field
            // below holds the strong one so the listener is not collected while the dialog is
            // open.
            dialogBuilder.setOnDismissListener(new WeakReference<>(dismissListener));
            dialogBuilder.showPositiveAndNegative();
            return true;
        }

        return super.onBackPressed();
    }

    DialogInterface.OnDismissListener dismissListener = new DismissResetListener(this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_tv_get_voice_code) {
            // ClickThrottle rejects rapid repeat taps, and a rejected tap shows a too-fast toast
            // instead.
            if (ClickThrottle.getInstance().isValidClick(v)) {
                // During identity verification the number is not validated and is sent as it is;
                // otherwise it must be valid for the country code and is formatted with it.
                if (this.verifyIdentity || TextFormatUtil.isValidPhoneNumber(smsCountryCode, smsPhoneNumber)) {
                    boolean isResetPassword = false;
                    if (!fullLogin) {
                        isResetPassword = verifyIdentity;
                    }
                    // Send type: 1 normally; with verifyIdentity, 4 for password login and 5
                    // otherwise, e.g. verifyIdentity true and loginWithPassword false gives 5.
                    int sendCodeType = 1;
                    if (verifyIdentity) {
                        if(loginWithPassword)
                        {
                            sendCodeType = 4;
                        }
                        else{
                            sendCodeType = 5;
                        }
                    }
                    LoginHelper2.sendVoiceSms(getHostActivity(), verifyIdentity ? smsPhoneNumber : formatPhoneNumber(smsCountryCode, smsPhoneNumber), sendCodeType);
                } else {
                    showToast("用户手机号输入有误");
                }
            } else {
                showToastRes(R.string.login_click_voice_code_too_fast);
            }
        } else if (id == R.id.login_timing) {
            // Identity verification resends through sendCode; a normal login uses the base class
            // sender with ReadyRefreshListener as its ready callback.
            if(verifyIdentity)
            {
                sendCode(smsPhoneNumber, smsCountryCode, new WeakReference<>(this));
            }
            else{
                sendSmsCodeWithCallback(1, smsPhoneNumber, smsCountryCode, new WeakReference<>(this), new ReadyRefreshListener(this));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Shutting the executor down cancels the fixed-rate ticks, whose thread would otherwise
        // keep running after detach.
        stopCountdown();
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Runs CountdownRunnable on the UI thread 300 ms after each resume.
        postOnUiThreadDelayed(new CountdownRunnable(this), 300);
    }

    final void updateCodeHint(int type) {
        // Text changes only on a state transition, so repeating the current state does nothing.
        // The normal hint shows displayPhoneNumber when present, otherwise "+", the country code,
        // a space and the raw number, e.g. +86 followed by smsPhoneNumber.
        if (type == normalState && codeState != normalState) {
            codeState = type;
            phoneNumberText.setTextColor(getResourcesSafe().getColor(R.color.host_color_666666_888888));
            if (!TextUtils.isEmpty(displayPhoneNumber)) {
                phoneNumberText.setText("验证码已发送至:" + displayPhoneNumber);
            } else {
                phoneNumberText.setText("验证码已发送至+" + smsCountryCode + " " + smsPhoneNumber);
            }
        } else if (type == errorState && codeState != errorState) {
            codeState = type;
            // The error state switches the line to a red color and a re-enter message.
            phoneNumberText.setTextColor(Color.parseColor("#f43530"));
            phoneNumberText.setText("验证码错误，请重新填写");
        }
    }

    final void refreshTimingView() {
        // Posting to the view runs the refresh on the UI thread, so this may be called from the
        // countdown thread.
        timingView.post(new CountdownRefreshTask(this));
    }

    final void dismissCodeLoginDialog() {
        // Clearing the field makes showCodeLoginDialog build a new dialog next time; a second call
        // does nothing.
        if (codeLoginDialog != null) {
            codeLoginDialog.dismiss();
            codeLoginDialog = null;
        }
    }

    final void startCountdown() {
        // Every call adds a fixed-rate task that first runs at once and then every 1000 ms; the
        // executor is rebuilt only when it is null or shut down.
        countdown = 0;
        if (countdownExecutor == null || countdownExecutor.isShutdown()) {
            countdownExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(this));
        }
        countdownExecutor.scheduleAtFixedRate(new CountdownIncrementTask(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    final void stopCountdown() {
        // With the default policy of ScheduledThreadPoolExecutor, shutdown cancels the periodic
        // task, and the next startCountdown builds a new executor.
        if (countdownExecutor != null && !countdownExecutor.isShutdown()) {
            countdownExecutor.shutdown();
        }
    }

    private void showCodeLoginDialog(Activity activity) {
        // A missing or finishing activity cannot host a dialog window, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (codeLoginDialog == null) {
            codeLoginDialog = new MyProgressDialog2(activity);
        } else {
            // An existing dialog is cancelled and reused rather than stacked.
            codeLoginDialog.cancel();
        }

        codeLoginDialog.setTitle("登录");
        codeLoginDialog.setMessage("正在登录...");
        codeLoginDialog.show();
    }

    /**
     * Bundle keys read by initUi: phoneNumber, phoneNumberForShow, countryCode, is_full_login,
     * is_verify_indentidy, verify_bizKey, login_is_psw, login_from_oauth_sdk.
     */
    public static SmsVerificationCodeFragment newInstance(Bundle bundle) {
        SmsVerificationCodeFragment fragment = new SmsVerificationCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    void verifyCode(String phoneNum, String code, String bizKey, String password) {
        // An empty number returns before any dialog or request.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        showCodeLoginDialog(getActivity());
        // Only mobile and code go into the request; SmsLoginVerifyCallback gets this fragment and
        // handles the response.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", code);
            LoginRequest.verifySms(LoginManager.getInstance().getExecutor(), params, new SmsLoginVerifyCallback(this));
    }

    /**
     * Static, with a weak reference, so it acts only while the fragment is still reachable and
     * returns at once if it has been collected.
     */
    private static void sendCode(String phoneNum, String lang, WeakReference<SmsVerificationCodeFragment> reference) {
        SmsVerificationCodeFragment fragment = reference.get();
        if (fragment == null) {
            return;
        }

        // A tap while a send is pending returns without a new request or dialog.
        if (fragment.requestInFlight) {
            return;
        }
        fragment.requestInFlight = true;

        // The loading dialog is created if absent; otherwise a showing one is cancelled and
        // reused.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new MyProgressDialog2(fragment.getActivity());
        } else {
            fragment.loadingDialog.cancel();
        }

        fragment.loadingDialog.setMessage("正在为你获取验证码...");
        MyProgressDialog2 dialog = fragment.loadingDialog;
        dialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("sendType", "1");
        // The send type is 4 for password login and 5 otherwise, matching the voice-code path; the
        // response callback holds the same weak reference.
        LoginRequest.sendSms(fragment.getHostActivity(), fragment.loginWithPassword ? 4 : 5, LoginManager.getInstance().getExecutor(), params,new WeakResponseCallback(reference));
    }
}
