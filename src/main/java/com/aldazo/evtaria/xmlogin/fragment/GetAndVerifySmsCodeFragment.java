/*
 * Runs a two-mode phone-binding step of login, picked by the "mIsGetCodePage" argument: one mode
 * takes a phone number and agreement tick and requests an SMS code, the other collects the code in
 * a grid, runs a resend countdown and offers a voice code. newInstance packs the arguments,
 * onCreate unpacks them through readArguments, and initUi then inflates one of two ViewStubs.
 * Network calls go through LoginRequest with callback objects that receive this fragment. The
 * phone number, country code, code and sending flag are package-visible fields shared with those
 * helpers. The countdown runs on a one-thread scheduled executor that posts each tick to the UI
 * thread and is shut down in onDetach.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.account.LoginUtil;
import com.aldazo.evtaria.xmlogin.manager.login.LoginHelper2;
import com.aldazo.evtaria.xmlogin.util.LoginToolUtil;
import com.aldazo.evtaria.xmlogin.veiw.HintChooseRuleDialog;
import com.aldazo.evtaria.xmlogin.veiw.gridedittext.GridPasswordView;
import com.aldazo.evtaria.xmlogin.xdcs.usertracker.XdcsEventBuilder;
import com.ximalaya.ting.android.loginservice.LoginManager;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.xdeviceframework.util.ClickThrottle;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.util.TextFormatUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号 fragment
 */
public class GetAndVerifySmsCodeFragment extends BaseLoginFragment implements View.OnClickListener {

    private final int unsetValue = -1;
    private final int defaultValue = 1;
    /**
     * Grid input for the code; it is assigned only when the verify stub is inflated, so it stays
     * null on the get-code page.
     */
    private GridPasswordView codeInputView;


    TextView voiceCodeText;

    /**
     * Shown as "+86" in the region label. initVerifyCodeViews and updateHintText replace it with
     * the saved bind info when no phone number is set yet. In hint text, numbers with code "86"
     * are shown without a prefix.
     */
    String smsCountryCode = "86";

    ImageView loginHintStateView;

    /**
     * Overwritten from the arguments in readArguments. It decides which stub initUi inflates and
     * which rule the text watcher applies.
     */
    boolean isGetCodePage = true; // 是否是获取验证码页面
    /**
     * newInstance always stores 2 here. Value 2 turns on the agreement check, the exit
     * confirmation and the forced-bind hint; value 3 gives a separate hint branch in
     * updateHintText.
     */
    int loginType2;
    private boolean loginByEmail = false;

    private long userId;
    private boolean loginFromOauthSdk;
    /**
     * updateVerifyHint compares against this so that a repeated call with the same state does not
     * rewrite the text; it starts at 0.
     */
    private int verifyState; // 验证码提示状态, 0 未设置, -1 错误, 1 已发送
    private MyProgressDialog2 loadingDialog;
    private EditText phoneEditText;
    /**
     * Set from the edit text on a get-code tap, or from saved bind info. Sending, verifying, the
     * voice code and the hint text all use it.
     */
    String smsPhoneNumber;
    private ImageView clearPhoneButton;
    private Button getCodeButton;
    private TextView bindPhoneHintText;
    private TextView bindPhoneToast;
    private TextView regionNumberText;
    private View loginHintLayout;
    private InputMethodManager inputMethodManager;
    private TextView phoneNumberText;
    TextView timingText;
    String smsCode;
    /**
     * Recreated by startCountdown once it has been shut down, since a shut-down executor rejects
     * new tasks.
     */
    private ScheduledExecutorService countdownExecutor;
    private ViewGroup verifyCodeGroup;
    /**
     * Set true before each send request; while it is true, taps on the get-code button or the
     * timing text send nothing.
     */
    boolean isSendingCode = false;
    int countdownSeconds;
    String bizKey;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them; state
     * arrives through the arguments Bundle.
     */
    public GetAndVerifySmsCodeFragment() {
        super(false, null);
    }

    /**
     * @param uid               需要绑定的uid
     * @param bizKey            uid对应的bizKey
     * @param isGetCodePage     是否是获取验证页面，true 获取验证码页面，false 输入验证码页面
     * @param loginByEmail      是否是邮箱登录
     * @param loginFromOauthSdk 是否由oauthSdk拉起的登录
     */
    public static GetAndVerifySmsCodeFragment newInstance(long uid, String bizKey, boolean isGetCodePage, boolean loginByEmail, boolean loginFromOauthSdk) {
        // The keys written here must match those read in readArguments, or the fields keep their
        // defaults.
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsGetCodePage", isGetCodePage);
        bundle.putInt("type", 2);
        bundle.putBoolean("loginByEmail", loginByEmail);
        bundle.putLong("uid", uid);
        bundle.putString("bizKey", bizKey);
        bundle.putBoolean("login_from_oauth_sdk", loginFromOauthSdk);
        GetAndVerifySmsCodeFragment fragment = new GetAndVerifySmsCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        //开始倒计时
        countdownSeconds = 0;
        // Example: after onDetach has shut the executor down, the next start builds a new one
        // instead of scheduling on a dead executor.
        if (countdownExecutor == null || countdownExecutor.isShutdown()) {
            countdownExecutor = new ScheduledThreadPoolExecutor(1, new SmsCodeThreadFactory(this));
        }
        // Initial delay 0 and period 1000 ms: the first tick runs at once, then one runs every
        // second until stopCountdown.
        countdownExecutor.scheduleAtFixedRate(new CountdownTickRunnable(this), 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止倒计时
     */
    final void stopCountdown() {
        // shutdown cancels further periodic runs; startCountdown creates a new executor when
        // needed.
        if (countdownExecutor != null && !countdownExecutor.isShutdown()) {
            countdownExecutor.shutdown();
        }
    }

    /**
     * 刷新倒计时的秒数文本, 会在UI线程调用
     */
    final void updateCountdownText() {
        // Ticks run on the executor thread, and views may only be touched on the main thread, so
        // the update is posted through a view. timingText exists only after the verify stub has
        // been inflated.
        timingText.post(new CountdownUiUpdater(this));
    }

    @Override
    protected String getPageLogicName() {
        return "getAndVerifySmsCode";
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_fra_bindiphone;
    }

    @Override
    public int getTitleBarResourceId() {
        return R.id.login_top;
    }

    @Override
    protected boolean onPrepareNoContentView() {
        return false;
    }

    @Override
    protected void onNoContentButtonClick(View view) {

    }

    @Override
    protected void onTitleBarCreated(TitleBar2 titleBar) {
        super.onTitleBarCreated(titleBar);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initUi, which relies on isGetCodePage being read from the arguments.
        readArguments();
        if (isGetCodePage) {
            XdcsEventBuilder eventBuilder = new XdcsEventBuilder();
            eventBuilder.item("强制绑定手机号");
            eventBuilder.dispatch("event", "viewItem");
        }
    }


    /**
     * 读取入参
     */
    private void readArguments() {
        // With no arguments the defaults stay: get-code page, loginType2 of 0, no uid or bizKey.
        if (getArguments() != null) {
            isGetCodePage = getArguments().getBoolean("mIsGetCodePage");
            loginType2 = getArguments().getInt("type");
            loginByEmail = getArguments().getBoolean("loginByEmail");
            userId = getArguments().getLong("uid");
            bizKey = getArguments().getString("bizKey");
            loginFromOauthSdk = getArguments().getBoolean("login_from_oauth_sdk");
        }
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        if (isGetCodePage) {
            initGetCodeViews();
        } else {
            initVerifyCodeViews();
        }

    }

    /**
     * 初始化填写手机号及获取验证码Views
     */
    private void initGetCodeViews() {
        setTitle("绑定手机号");

        // A ViewStub is replaced by its layout on inflate, so a later lookup by the stub id finds
        // nothing and the block runs at most once.
        ViewStub viewStub = (ViewStub) findViewById(R.id.login_get_code_stub);
        if (viewStub != null) {
            viewStub.inflate();
            verifyCodeGroup = (ViewGroup) findViewById(R.id.login_get_verify_code_group);

            bindPhoneToast = (TextView) findViewById(R.id.login_bind_phone_toast_from_login);
            phoneEditText = (EditText) findViewById(R.id.login_iphone_text);
            clearPhoneButton = (ImageView) findViewById(R.id.login_iv_clear_accout);
            getCodeButton = (Button) findViewById(R.id.login_reg_getvc_btn);

            regionNumberText = (TextView) findViewById(R.id.login_region_number);
            bindPhoneHintText = (TextView) findViewById(R.id.login_bind_iphone_toast);

            phoneEditText.addTextChangedListener(new SmsCodeTextWatcher());

            clearPhoneButton.setOnClickListener(this);
            getCodeButton.setOnClickListener(this);
            regionNumberText.setOnClickListener(this);

            AutoTraceHelper.bindTraceData(clearPhoneButton, "");
            AutoTraceHelper.bindTraceData(getCodeButton, "");
            AutoTraceHelper.bindTraceData(regionNumberText, "");


            loginHintStateView = (ImageView) findViewById(R.id.login_login_hint_state);
            loginHintStateView.setOnClickListener(this);
            AutoTraceHelper.bindTraceData(loginHintStateView, "");

            loginHintLayout = findViewById(R.id.login_login_hint_layout);
            if (2 == loginType2) {
                // The agreement text carries clickable spans. LinkMovementMethod makes them react
                // to taps, and the transparent highlight stops a coloured flash when one is
                // pressed.
                SpannableStringBuilder spannableStringBuilder = LoginUtil.buildAgreementText(mContext, true, null, null);
                TextView getCodeHint = (TextView) findViewById(R.id.login_regiset_hint);
                getCodeHint.setText(spannableStringBuilder);
                getCodeHint.setMovementMethod(LinkMovementMethod.getInstance());
                getCodeHint.setHighlightColor(Color.TRANSPARENT);

                loginHintLayout.setVisibility(View.VISIBLE);
            }
        }
        regionNumberText.setText("+" + smsCountryCode);
        // bindPhoneHintText is assigned only here, so updateHintText shows its hint only on the
        // get-code page.
        updateHintText();
    }

    /**
     * 手机号输入文本变化监听器
     */
    class SmsCodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is shown only while the field holds text; INVISIBLE keeps its
            // layout space.
            if (s == null || TextUtils.isEmpty(s.toString())) {
                if (clearPhoneButton != null) {
                    clearPhoneButton.setVisibility(View.INVISIBLE);
                }
            } else {
                //用户输入手机号后，显示清空按钮
                if (clearPhoneButton != null) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }
            }

            if (s == null) {
                return;
            }

            //文本框改变时判断文本是否合法，不合法则禁用获取验证码按钮，合法则启用获取验证码按钮
            boolean enableButton = (isGetCodePage && !TextUtils.isEmpty(s.toString())) ||
                    (!isGetCodePage && TextFormatUtil.isSixDigits(s.toString()));
            getCodeButton.setEnabled(enableButton);
        }
    }


    @Override
    public boolean onBackPressed() {
        // For a forced bind, back goes through finishFragment's exit confirmation and returns true
        // so the default back handling does not also run.
        if (loginType2 == 2) {
            //强制绑定手机号
            finishFragment();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Only 1 (code sent) and -1 (wrong code) are handled; any other value leaves the hint as it
     * is. Example: two calls with -1 set the red error text once.
     */
    final void updateVerifyHint(int state) {
        if (state == 1 && verifyState != 1) {
            verifyState = 1;
            // phoneNumberText is assigned only by the verify stub, so this method must not run
            // before initVerifyCodeViews has inflated it.
            phoneNumberText.setTextColor(getResourcesSafe().getColor(R.color.host_color_666666_888888));
            phoneNumberText.setText("验证码已通过短信发送至 + " + smsCountryCode + " " + smsPhoneNumber);
        } else if (state == -1 && verifyState != -1) {
            verifyState = -1;
            phoneNumberText.setTextColor(Color.parseColor("#f43530"));
            phoneNumberText.setText("验证码错误，请重新填写");
        }
    }


    /**
     * 初始化验证手机号及登录Views
     */
    final void initVerifyCodeViews() {
        //如果没有手机号，尝试用已保存的绑定信息填充
        if (TextUtils.isEmpty(smsPhoneNumber)) {
            // Lets the verify page show and resend to the saved number when it is opened without a
            // number typed in this instance.
            BindLoginInfoModel bindLoginInfo = LoginToolUtil.getBindLoginInfo();
            if (bindLoginInfo != null) {
                smsPhoneNumber = bindLoginInfo.getMobile();
                smsCountryCode = bindLoginInfo.getCountryCode();
            }
        }
        //隐藏获取验证码布局组
        if (verifyCodeGroup != null) {
            // verifyCodeGroup is non-null only if this same instance showed the get-code views
            // first; they are hidden so both groups are not shown together.
            verifyCodeGroup.setVisibility(View.GONE);
        }
        setTitle("输入验证码");
        ViewStub viewStub = (ViewStub) findViewById(R.id.login_verify_code_stub);
        if (viewStub != null) {
            viewStub.inflate();
            phoneNumberText = (TextView) findViewById(R.id.login_phone_number);

            codeInputView = (GridPasswordView) findViewById(R.id.login_verification_code1);
            // Focus goes to the code grid so typing starts there as soon as the page shows.
            codeInputView.requestFocus();
            codeInputView.requestFocusFromTouch();


            timingText = (TextView) findViewById(R.id.login_timing);
            voiceCodeText = (TextView) findViewById(R.id.login_tv_get_voice_code);


            timingText.setOnClickListener(this);
            voiceCodeText.setOnClickListener(this);

            codeInputView.setOnPasswordChangedListener(new GridPasswordCallback(this));

            AutoTraceHelper.bindTraceData(timingText, "");
            AutoTraceHelper.bindTraceData(voiceCodeText, "");
        }


        //更新输入验证码前的提示
        updateVerifyHint(1);

        startCountdown();

    }


    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        // The number is checked again here because the resend path uses the stored smsPhoneNumber,
        // not the edit text.
        if (!TextFormatUtil.isValidPhoneNumber(smsCountryCode, smsPhoneNumber)) {
            ToastUtil2.showShort("请输入正确的手机号码");
            return;
        }

        showLoadingDialog("正在获取验证码...");

        // Set before the request so that quick repeated taps are dropped by requestSmsCodeIfIdle.
        isSendingCode = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", BaseLoginFragment.formatPhoneNumber(smsCountryCode, smsPhoneNumber));
        params.put("sendType", "1");
        // The send type passed is 2 when logging in by email and 3 otherwise; the same choice is
        // made for the voice code.
        LoginRequest.sendSms(getHostActivity(), loginByEmail ? 2 : 3,
                LoginManager.getInstance().getExecutor(), params, new BindResultCallback(this));
    }

    /**
     * 获取验证码
     */
    void requestSmsCodeIfIdle() {
        if (isSendingCode) {
            return;
        }
        requestSmsCode();
    }


    /**
     * 提交验证码
     */
    final void submitCode() {
        verifySmsCode();
    }

    /**
     * 校验短信验证码
     */
    private void verifySmsCode() {
        // The saved bind info is cleared before verifying, so later lookups with an empty phone
        // number find nothing.
        LoginToolUtil.clearBindLoginInfo();
        showLoadingDialog("正在为您校验验证码...");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", BaseLoginFragment.formatPhoneNumber(smsCountryCode, smsPhoneNumber));
        params.put("code", smsCode);
        // Sends whatever smsCode holds together with the formatted mobile number;
        // VerifySmsCallback receives the outcome.
        LoginRequest.verifySms(LoginManager.getInstance().getExecutor(), params, new VerifySmsCallback(this));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For a forced bind with the agreement not ticked, the rule dialog opens instead and no
        // code is sent or click event logged; SelectOnReadyListener receives this fragment.
        if (loginType2 == 2
                && id == R.id.login_reg_getvc_btn && !loginHintStateView.isSelected()) {
            //选择是否同意注册规则
            if (ComponentStateUtil.isActivityAlive(getFragmentActivity())) {
                HintChooseRuleDialog loginHintChooseRuleDialog = new HintChooseRuleDialog(getFragmentActivity());
                loginHintChooseRuleDialog.setReadyCallback(new SelectOnReadyListener(this));
                loginHintChooseRuleDialog.show();
            }
            return;
        } else if (id == R.id.login_reg_getvc_btn) {
            //获取验证码
            smsPhoneNumber = phoneEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(smsPhoneNumber)) {
                //校验输入的电话号码
                if (TextFormatUtil.isValidPhoneNumber(smsCountryCode, smsPhoneNumber)) {
                    requestSmsCodeIfIdle();
                } else {
                    ToastUtil2.showShort("请输入正确的手机号");
                }
            } else {
                ToastUtil2.showShort("请输入手机号");
            }
            // The click event is logged after every get-code tap, whether or not the input was
            // valid.
            if (isGetCodePage) {
                XdcsEventBuilder eventBuilder = new XdcsEventBuilder("强制绑定手机号", "button");
                eventBuilder.itemId("获取验证码");
                eventBuilder.dispatch("event", "pageClick");
            }

            return;


        } else if (id == R.id.login_iv_clear_accout) {

            if (phoneEditText != null) {
                phoneEditText.setText(null);
            }

        } else if (id == R.id.login_tv_get_voice_code) {
            //语音验证
            if (ClickThrottle.getInstance().isValidLongClick(v)) {
                if (TextFormatUtil.isValidPhoneNumber(smsCountryCode, smsPhoneNumber)) {
                    LoginHelper2.sendVoiceSms(getHostActivity(),
                            BaseLoginFragment.formatPhoneNumber(smsCountryCode, smsPhoneNumber), loginByEmail ? 2 : 3);
                } else {
                    ToastUtil2.showShort("用户手机号输入有误");
                }
            } else {
                ToastUtil2.showShortRes(R.string.login_click_voice_code_too_fast);
            }

        } else if (id == R.id.login_timing) {
            //重新获取验证码
            requestSmsCodeIfIdle();
        } else if (id == R.id.login_login_hint_state) {
            //选择同意
            loginHintStateView.setSelected(!loginHintStateView.isSelected());
        }
    }


    /**
     * 返回上一页并清除绑定信息
     */
    final void navigateBack() {
        // Does nothing when the fragment has no activity. It pops the back stack when it has
        // entries, otherwise it finishes, and in both cases it clears the saved bind info.
        if (getFragmentActivity() != null) {
            dismissLoginDialog();
            FragmentManager fm = getFragmentManager();
            if (fm != null && fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                finish();
            }
            LoginToolUtil.clearBindLoginInfo();
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void finishFragment() {
        dismissLoginDialog();
        // The confirmation cannot be dismissed by tapping outside; only the OK button runs
        // ConfirmExitListener, while cancel closes the dialog and leaves the page open.
        if (loginType2 == 2) {
            //强制绑定手机号时确认是否退出
            com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder dialogBuilder = new com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder(getFragmentActivity());
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage("确定退出登录?");
            dialogBuilder.setOkBtn("确定退出", new ConfirmExitListener(this));
            dialogBuilder.setCancelBtn("取消");
            dialogBuilder.showConfirm();
        } else {
            super.finishFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the countdown so no more ticks are posted to views of a detached fragment.
        stopCountdown();
    }

    @Override
    public void onMyResume() {
        // pageId is assigned before super.onMyResume() runs.
        pageId = 38395;
        super.onMyResume();
    }


    /**
     * 显示加载弹窗
     *
     * @param desc
     */
    void showLoadingDialog(String desc) {
        // A new dialog is made on each call and the field keeps only the latest, so
        // dismissLoadingDialog can dismiss only that one.
        loadingDialog = new MyProgressDialog2(getFragmentActivity());
        loadingDialog.setMessage(desc);
        loadingDialog.show();
    }

    /**
     * 隐藏加载弹窗
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
    }


    private void updateHintText() {
        // bindPhoneHintText is set only by initGetCodeViews, so nothing happens when the get-code
        // stub was never inflated.
        if (bindPhoneHintText == null) {
            return;
        }
        switch (loginType2) {
            case 2:
                //为了您的账户安全，请绑定手机号
                if (isGetCodePage) {
                    bindPhoneHintText.setVisibility(View.GONE);
                    bindPhoneToast.setVisibility(View.VISIBLE);
                    bindPhoneToast.setText(getStringSafe(R.string.login_bind_tip_content));
                } else {
                    bindPhoneToast.setVisibility(View.GONE);
                    bindPhoneHintText.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(smsPhoneNumber)) {
                        BindLoginInfoModel bindLoginInfo = LoginToolUtil.getBindLoginInfo();
                        if (bindLoginInfo != null) {
                            smsPhoneNumber = bindLoginInfo.getMobile();
                            smsCountryCode = bindLoginInfo.getCountryCode();
                        }
                    }
                    // Example: code "86" with "12345678" shows "12345678"; code "852" with the
                    // same number shows "852-12345678".
                    String countryMobileTmp = TextUtils.equals("86", smsCountryCode) ? smsPhoneNumber : smsCountryCode + "-" + smsPhoneNumber;

                    bindPhoneHintText.setText(isGetCodePage ? "为了您的账户安全,请绑定手机号" : Html.fromHtml("已向手机号" + "<font color=\'#fc8542\'>" + "" + countryMobileTmp + "" + "</font>" + "发送短信验证码"));
                }
                break;
            case 3:
                //已向手机号XXX-111111发送短信验证码
                if (!isGetCodePage && !TextUtils.isEmpty(smsPhoneNumber)) {
                    String countryMobile = TextUtils.equals("86", smsCountryCode) ? smsPhoneNumber : smsCountryCode + "-" + smsPhoneNumber;
                    bindPhoneHintText.setText(Html.fromHtml("已向手机号" + "<font color=\'#fc8542\'>" + countryMobile + "</font>" + "发送短信验证码"));
                } else {
                    bindPhoneHintText.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 隐藏键盘
     */
    void dismissLoginDialog() {
        // Hides the soft keyboard using the phone field's window token; nothing happens when the
        // get-code views were never inflated.
        if (phoneEditText != null) {
            inputMethodManager = SystemServiceManager.getInputMethodManager(phoneEditText.getContext());
            inputMethodManager.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        }
    }

}
