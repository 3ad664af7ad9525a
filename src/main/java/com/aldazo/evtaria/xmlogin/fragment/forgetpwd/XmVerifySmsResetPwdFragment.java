/*
 * Second forgot-password page: it shows the number the SMS went to, runs a resend countdown, and
 * submits the code with a new password. initUi reads phoneNumber and countryCode from the
 * arguments, builds views and listeners, writes the hint and starts the countdown. The countdown
 * runs on a one-thread scheduled executor that onDetach shuts down. Tapping the timer view resends
 * through requestVerifyCode, which the sending flag guards. The reset button checks the password
 * locally before submitNewPassword verifies the code; resetPassword carries the reset request
 * itself.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.fragment.BaseLoginFragment;
import com.aldazo.evtaria.xmlogin.manager.request.LoginRequestHelper;
import com.aldazo.evtaria.xmlogin.validation.PasswordValidator;
import com.ximalaya.ting.android.loginservice.LoginManager;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 发送验证码页面
 */
public class XmVerifySmsResetPwdFragment extends BaseLoginFragment implements View.OnClickListener {

    /**
     * These fields are package-private, so the countdown, watcher and callback classes in this
     * package can update them.
     */
    TextView timerView;
    EditText codeEdit;
    EditText newPwdEdit;
    Button resetButton;
    /**
     * While true, requestVerifyCode refuses to start another send-code request.
     */
    boolean sending = false;
    int countdown;
    private TextView phoneDescView;
    private String phoneNumber4;
    /**
     * Defaults to 86 and is replaced only by a non-empty countryCode argument.
     */
    private String countryCode4 = "86";
    /**
     * Created lazily in startCountdown and created again after shutdown, since a shut-down
     * executor accepts no new tasks.
     */
    private ScheduledExecutorService timer;
    private final TextWatcher codeWatcher;
    private final TextWatcher pwdWatcher;
    /**
     * Shared by both request paths: showLoadingDialog replaces it with a new instance, while
     * requestVerifyCode reuses an existing one.
     */
    MyProgressDialog2 loadingDialog;

    /**
     * Expects arguments with a "phoneNumber" string and optionally a "countryCode" string; both
     * are read in initUi.
     */
    public static XmVerifySmsResetPwdFragment newInstance(Bundle args) {
        AppMethodBeat.i(17390);
        XmVerifySmsResetPwdFragment fragment = new XmVerifySmsResetPwdFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(17390);
        return fragment;
    }

    public XmVerifySmsResetPwdFragment() {
        super();
        AppMethodBeat.i(17386);
        codeWatcher = new CodeTextWatcher(this);
        pwdWatcher = new ResetPwdInputWatcher(this);
        AppMethodBeat.o(17386);
    }

    private void initListener() {
        AppMethodBeat.i(17394);
        resetButton.setOnClickListener(this);
        timerView.setOnClickListener(this);
        codeEdit.addTextChangedListener(codeWatcher);
        newPwdEdit.addTextChangedListener(pwdWatcher);
        AppMethodBeat.o(17394);
    }

    private void initView() {
        AppMethodBeat.i(17393);
        phoneDescView = (TextView) findViewById(R.id.login_phone_desc);
        timerView = (TextView) findViewById(R.id.login_timing);
        codeEdit = (EditText) findViewById(R.id.et_verification_code);
        newPwdEdit = (EditText) findViewById(R.id.login_set_new_pwd);
        newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        resetButton = (Button) findViewById(R.id.login_btn_reset_pwd);
        AppMethodBeat.o(17393);
    }

    /**
     * 已发送短信提示
     */
    private void showSentHint() {
        AppMethodBeat.i(17398);
        // The two %s placeholders take the country code and then the number, inside a colored font
        // tag that Html.fromHtml turns into a styled span. A missing phoneNumber argument prints
        // as the text null.
        String format = "已向手机号<font color='#F76543'> +%s %s </font>发送短信验证码";
        String result = String.format(format, countryCode4, phoneNumber4);
        phoneDescView.setText(Html.fromHtml(result));
        AppMethodBeat.o(17398);
    }

    final void startCountdown() {
        AppMethodBeat.i(17404);
        // The counter restarts at 0 on every start, including a resend.
        countdown = 0;
        // A shut-down executor rejects tasks, so after stopCountdown a new one is built, with its
        // thread from ResetPwdThreadFactory.
        if (timer == null || timer.isShutdown()) {
            timer = new ScheduledThreadPoolExecutor(1, new ResetPwdThreadFactory(this));
        }
        // CountdownTicker runs once immediately, then every 1000 ms until the executor is shut
        // down.
        timer.scheduleAtFixedRate(new CountdownTicker(this), 0, 1000, TimeUnit.MILLISECONDS);
        AppMethodBeat.o(17404);
    }

    final void stopCountdown() {
        AppMethodBeat.i(17406);
        // shutdown also drops the periodic ticker, because by default a
        // ScheduledThreadPoolExecutor does not keep periodic tasks running after shutdown.
        if (timer != null && !timer.isShutdown()) {
            timer.shutdown();
        }
        AppMethodBeat.o(17406);
    }

    final void refreshTimerView() {
        AppMethodBeat.i(17408);
        // Posting to timerView runs the update on the UI thread, so this may be called from the
        // timer thread.
        timerView.post(new SendCodeButtonUpdater(this));
        AppMethodBeat.o(17408);
    }

    public void dismissLoadingDialog() {
        AppMethodBeat.i(17424);
        // Skips a dialog that was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
        AppMethodBeat.o(17424);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_forget_pws_verify_sms;
    }

    @Override
    public int getTitleBarResourceId() {
        return R.id.login_head_layout;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(17392);
        // Arguments are read before the hint and the requests use them; without arguments,
        // phoneNumber4 stays null.
        if (getArguments() != null) {
            phoneNumber4 = getArguments().getString("phoneNumber");
            String countryCode = getArguments().getString("countryCode");
            if (!TextUtils.isEmpty(countryCode)) {
                this.countryCode4 = countryCode;
            }
        }
        // Views must exist before listeners are attached, the hint is written and the countdown
        // posts to timerView.
        initView();
        initListener();
        showSentHint();
        startCountdown();
        AppMethodBeat.o(17392);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(17410);
        PluginAgent.aspectOf().onClick(Factory.makeJP(onClickJoinPoint, this, this, v));
        int id = v.getId();
        if (id == R.id.login_btn_reset_pwd) {
            String password = newPwdEdit.getText().toString();
            // Only the password is checked locally; the verification code is sent as typed.
            boolean altPassword = PasswordValidator.isValidPassword(password, false);
            if (altPassword) {
                submitNewPassword(codeEdit.getText().toString(), password);
            } else {
                ToastUtil2.showShortRes(R.string.login_reset_password_safe_tip);
            }
        } else if (id == R.id.login_timing) {
            // A resend goes through the weak-reference path, which returns early while a send is
            // in progress.
            requestVerifyCode(phoneNumber4, countryCode4, new WeakReference<>(this));
        }
        AppMethodBeat.o(17410);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(17401);
        // Shuts down the countdown so that ticks stop once the fragment has left its host.
        super.onDetach();
        stopCountdown();
        AppMethodBeat.o(17401);
    }

    // Lets same-package callbacks reach members they cannot call directly.
    static void requestPasswordReset(XmVerifySmsResetPwdFragment fragment, Map<String, String> params) {
        AppMethodBeat.i(17447);
        fragment.resetPassword(params);
        AppMethodBeat.o(17447);
    }

    private void submitNewPassword(String verificationCode, String password) {
        AppMethodBeat.i(17415);
        // The dialog is shown before the request; hiding it is left to dismissLoadingDialog.
        showLoadingDialog("正在为您重置密码");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", formatPhoneNumber(countryCode4, phoneNumber4));
        paramsMap.put("code", verificationCode);
        // Only the number, combined with countryCode4 by the inherited formatPhoneNumber, and the
        // code are sent at this step. The new password travels with VerifySmsCallback instead.
        LoginRequest.verifySms(LoginManager.getInstance().getExecutor(), paramsMap, new VerifySmsCallback(this, password));
        AppMethodBeat.o(17415);
    }

    /**
     * Same accessor pattern as requestPasswordReset; it finishes this page with the given flag.
     */
    static void closeFragment(XmVerifySmsResetPwdFragment fragment, boolean flag) {
        AppMethodBeat.i(17450);
        fragment.finishFragment(flag);
        AppMethodBeat.o(17450);
    }

    void showLoadingDialog(String s) {
        AppMethodBeat.i(17422);
        // Each call builds a fresh dialog and stores it in loadingDialog, so dismissLoadingDialog
        // acts on the latest one.
        loadingDialog = new MyProgressDialog2(getAttachedActivity());
        loadingDialog.setMessage(s);
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint2, this, loadingDialog);
        // The finally block reports the show to PluginAgent and closes the AppMethodBeat pair even
        // if show throws.
        try {
            loadingDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(17422);
        }
    }

    @Override
    protected void onTitleBarCreated(TitleBar2 mTitleBar) {
        AppMethodBeat.i(17391);
        super.onTitleBarCreated(mTitleBar);
        ImageView backView = (ImageView) mTitleBar.getBackView();
        backView.setContentDescription("返回");
        // Back here finishes with flag false, unlike the previous page's BackClickListener, which
        // passes true.
        backView.setOnClickListener(v -> {
            AppMethodBeat.i(17427);
            PluginAgent.aspectOf().onClickLambda(Factory.makeJP(titleBackJoinPoint, this, this, v));
            finishFragment(false);
            AppMethodBeat.o(17427);
        });
        TextView titleView = (TextView) mTitleBar.getTitleView();
        titleView.setText("忘记密码");
        AppMethodBeat.o(17391);
    }

    void resetPassword(Map<String, String> params) {
        AppMethodBeat.i(17417);
        // Sends the prepared params; ResetPwdCallback receives the outcome together with this
        // fragment.
        LoginRequestHelper.submitPasswordReset(LoginManager.getInstance().getExecutor(), params, new ResetPwdCallback(this));
        AppMethodBeat.o(17417);
    }

    @Override
    protected String getPageLogicName() {
        return XmForgetPwdFragment.class.getSimpleName();
    }

    /**
     * Static and given a WeakReference, so SendSmsCallback gets the fragment only through that
     * same reference. It returns silently if the fragment is gone or a send is already in
     * progress.
     */
    private static void requestVerifyCode(String phoneNumber, String countryCode, WeakReference<XmVerifySmsResetPwdFragment> fragmentRef) {
        AppMethodBeat.i(17413);
        XmVerifySmsResetPwdFragment thiz = fragmentRef.get();
        if (thiz == null) {
            AppMethodBeat.o(17413);
            return;
        }
        if (thiz.sending) {
            AppMethodBeat.o(17413);
            return;
        }
        // Set before the request is made, so later taps are refused while it is pending.
        thiz.sending = true;
        if (thiz.loadingDialog == null) {
            thiz.loadingDialog = new MyProgressDialog2(thiz.getAttachedActivity());
        } else {
            // An existing dialog is cancelled and shown again with the new message rather than
            // replaced.
            thiz.loadingDialog.cancel();
        }
        thiz.loadingDialog.setMessage("正在为你获取验证码...");
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint1, null, thiz.loadingDialog);
        // If show throws, the tracking callback and AppMethodBeat.o still run before the exception
        // is rethrown; on success, the same callback runs right after.
        try {
            thiz.loadingDialog.show();
        } catch (Throwable e) {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(17413);
            throw e;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", thiz.formatPhoneNumber(countryCode, phoneNumber));
        paramsMap.put("sendType", "1");
        LoginRequest.sendSms(thiz.getHostActivity(), 1, LoginManager.getInstance().getExecutor(), paramsMap, new SendSmsCallback(fragmentRef));
        AppMethodBeat.o(17413);
    }

    /**
     * These fields sit above the static block, so their null initializers run before
     * initJoinPoints assigns them.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint2 = null;
    private static JoinPoint.StaticPart titleBackJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint1 = null;

    static {
        AppMethodBeat.i(17453);
        initJoinPoints();
        AppMethodBeat.o(17453);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(17456);
        Factory factory = new Factory("XmVerifySmsResetPwdFragment.java", XmVerifySmsResetPwdFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmVerifySmsResetPwdFragment", "android.view.View", "v", "", "void"), 241);
        showDialogJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 274);
        showDialogJoinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 387);
        titleBackJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$setTitleBar$0", "com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmVerifySmsResetPwdFragment", "android.view.View", "v", "", "void"), 88);
        AppMethodBeat.o(17456);
    }

}
