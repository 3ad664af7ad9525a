/*
 * Drives the account sign-in screen. It reads the login_by argument and saved preferences to pick
 * one of three input modes: 1 is phone plus password, 2 is phone plus SMS code, and 3 is email
 * plus password. switchLoginType then rebuilds the visible widgets for the chosen mode, and every
 * click is routed through onClick. initUi must call loadLoginBy, initView, switchLoginType(-1) and
 * initListener in that order, because the mode switch writes to the views that initView looks up.
 * The current mode, the country code and the cached username are shared fields that onClick reads
 * when it validates input and picks a base-class login call.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.activity.XmForgetPwdActivity;
import com.aldazo.evtaria.xmlogin.callback.InternationalCodeCallback;
import com.aldazo.evtaria.xmlogin.constants.LoginByConstants;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.account.LoginUtil;
import com.aldazo.evtaria.xmlogin.model.account.InternationalCodeModel;
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil;
import com.aldazo.evtaria.xmlogin.opensdk.util.SharedPreferencesUtil;
import com.aldazo.evtaria.xmlogin.veiw.RetainLoginDialog;
import com.aldazo.evtaria.xmlogin.veiw.HintChooseRuleDialog;
import com.aldazo.evtaria.xmlogin.xdcs.usertracker.XdcsEventBuilder;
import com.ximalaya.ting.android.xdeviceframework.util.ClickThrottle;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.util.TextFormatUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar2;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import java.lang.ref.WeakReference;

/**
 * Handles clicks for its own views and receives the chosen dialing code from ChooseCountryFragment
 * through InternationalCodeCallback.
 */
public class XMLoginFragment extends BaseLoginFragment implements View.OnClickListener ,InternationalCodeCallback {

    /**
     * Mode inferred from the stored last-used account during the -1 initialisation; it stays -1
     * until then and afterwards decides whether that account may prefill the username box.
     */
    private int preloginType = -1;
    /**
     * Mode that the left assistant link returns to when leaving email mode; with value 1 that is
     * phone plus password, whichever phone mode was shown before.
     */
    private int defaultLoginType = 1;
    private  TextView loginTitleView;
    private TextView smsVerificationView;
    private TextView regionNumberView;
    private View verticalDividerView;
    EditText usernameEdit;
     EditText passwordEdit;
    private View passwordLayout;
    private View passwordDividerView;
    private ImageView passwordToggleView;
    TextView checkCodeView;
    private View verifyCodeDividerView;
    Button loginButton;
    ImageView loginHintStateView;
    private TextView assistantLeftView;
    private TextView assistantCenterView;
    private TextView forgetPasswordView;
    ImageView clearAccountView;
     /**
      * Resolved once from the login_by argument; shown as the title in SMS mode and handed to
      * RetainLoginDialog on back.
      */
     String loginByName;
    /**
     * Starts at -1, so the first switchLoginType call has no typed text to save.
     */
    int currentLoginType = -1;// 1：密码登录，2：验证码登录，3：邮箱登录

    boolean pendingFlag = false;
    /**
     * Keeps the guide-page view event to one dispatch per fragment instance, although onMyResume
     * runs on every resume.
     */
    private boolean hasTrackedGuideView = false;

    private ImageView backButton;
    /**
     * Only written when leaving a phone mode, and on the next switch into a phone mode it takes
     * priority over the stored account.
     */
    String savedUsername = null;//用于缓存切换登陆方式时内容
    /**
     * Read from encrypted storage only when the saved login way is 0 or 6; otherwise it stays
     * null.
     */
    private String loginAccount;//上次登录所用的账号

    public XMLoginFragment() {
        super(false, null);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_fra_login;
    }

    @Override
    public int getTitleBarResourceId() {
        return R.id.login_head_layout;
    }

    @Override
    protected String getPageLogicName() {
        return "login";
    }

    @Override
    protected void initUi(Bundle bundleInner) {
        // Set here and cleared in onDestroy, so the flag brackets this screen's lifetime.
        LoginManager.isLoginStarted = true;
        // Must run before switchLoginType, because SMS mode writes loginByName into the title
        // view.
        loadLoginBy();
        initView();
        // -1 restores the mode from saved preferences instead of forcing one.
        switchLoginType(-1);
        initListener();
    }

    private void loadLoginBy() {
        // A missing arguments bundle and a missing key both fall back to tag 1.
        int tag = getArguments() != null ? getArguments().getInt("login_by", 1) : 1;
        loginByName = LoginByConstants.getLoginByName(tag);
    }

    @Override
    protected void loadData() {
    }

    private void initView() {
        loginTitleView = (TextView) findViewById(R.id.login_title);
        smsVerificationView = (TextView) findViewById(R.id.login_sms_verification);
        regionNumberView = (TextView) findViewById(R.id.login_region_number);
        verticalDividerView = findViewById(R.id.login_vertical_divider);
        usernameEdit = (EditText) findViewById(R.id.login_username);
        clearAccountView = (ImageView) findViewById(R.id.login_iv_clear_accout);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        passwordLayout = findViewById(R.id.login_layout_password);
        passwordDividerView = findViewById(R.id.login_divider_below_psw);
        passwordToggleView = (ImageView) findViewById(R.id.login_psw_status_switch);
        checkCodeView = (TextView) findViewById(R.id.login_tv_check_code); //获取验证码
        verifyCodeDividerView = findViewById(R.id.login_divider_verifycode);
        loginButton = (Button) findViewById(R.id.login_login); // 登录
        loginHintStateView = (ImageView) findViewById(R.id.login_login_hint_state);
        assistantLeftView = (TextView) findViewById(R.id.login_assistant_left);
        assistantCenterView = (TextView) findViewById(R.id.login_assistant_center);
        forgetPasswordView = (TextView) findViewById(R.id.login_forget_password);

        // The agreement view's selected state is toggled in onClick and gates the sign-in,
        // get-code and third-party buttons.
        loginHintStateView.setOnClickListener(this);
    }


    private boolean isFromGuide() {
        Bundle bundle = getArguments();
        // getBoolean yields false for an absent key, so only an explicit true marks the guide
        // flow.
        return bundle != null ? bundle.getBoolean("login_from_guide") : false;
    }

    /**
     * Shows msg in a single-button dialog; when mActivity is null the message is dropped without
     * any other feedback.
     */
    public void dialog(String msg) {
        if (mActivity != null) {
            DialogBuilder2 builder = new DialogBuilder2(mActivity);
            builder.setMessage((CharSequence) msg);
            builder.showPositiveOnly();
        }

    }

    @Override
    public void finish() {
        super.finish();

        // Read once into a local so the null check and both calls use the same reference.
        Activity activity = mActivity;
        if (activity != null) {
            activity.finish();
            // 这里禁掉default没有动画跳转
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Registers this fragment as click listener on each interactive view and binds each to
     * AutoTraceHelper with an empty tag; initView must have run first or these calls hit null
     * fields.
     */
    public void initListener() {
        regionNumberView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(regionNumberView, "");
        AutoTraceHelper.bindTraceData(loginButton, "");
        forgetPasswordView.setOnClickListener(this);
        checkCodeView.setOnClickListener(this);
        clearAccountView.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(forgetPasswordView, "");
        AutoTraceHelper.bindTraceData(checkCodeView, "");
        AutoTraceHelper.bindTraceData(clearAccountView, "");
        assistantLeftView.setOnClickListener(this);
        assistantCenterView.setOnClickListener(this);
        passwordToggleView.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(assistantCenterView, "");
        AutoTraceHelper.bindTraceData(assistantLeftView, "");
        AutoTraceHelper.bindTraceData(passwordToggleView, "");

        // Both watchers are field initialisers, so they already exist when this runs during
        // initUi.
        usernameEdit.addTextChangedListener(usernameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        smsVerificationView.setOnClickListener(this);
        AutoTraceHelper.bindTraceData(smsVerificationView, "");
        // the third-party sign-in buttons that onClick handles
        for (int thirdPartyId : new int[]{R.id.login_login_weixin, R.id.login_login_qq, R.id.login_login_weibo}) {
            View thirdPartyView = findViewById(thirdPartyId);
            // The layout may leave out any of the three third-party buttons; missing ones are
            // skipped rather than causing a crash.
            if (thirdPartyView != null) {
                thirdPartyView.setOnClickListener(this);
            }
        }
    }


    @Override
    public void onMyResume() {
        // Assigned before the base resume runs, so the value is already in place during that call.
        resumeDelay = 38370;
        super.onMyResume();

        // Guide-flow resumes report the forced-login page once per instance; all other resumes
        // report accountLogin every time.
        if (isFromGuide()) {
            if (!hasTrackedGuideView) {
                hasTrackedGuideView = true;
                XdcsEventBuilder tracker = new XdcsEventBuilder();
                tracker.srcPage("新用户强制登录页");
                tracker.dispatch("event", "viewItem");
            }
        } else {
            XdcsEventBuilder tracker = new XdcsEventBuilder();
            tracker.srcPage("accountLogin");
            tracker.dispatch("event", "viewItem");
        }
    }

    void updateAgreementHint(boolean showPreLoginHint) {
        // LoginUtil builds the agreement text with clickable spans for the user agreement and
        // privacy policy; switchLoginType passes true only for SMS mode.
        SpannableStringBuilder ss = LoginUtil.buildAgreementText(mContext,showPreLoginHint,new UserAgreementClickListener(this),new PrivacyPolicyClickListener(this));
        TextView hint = (TextView) findViewById(R.id.login_regiset_hint);
        hint.setText(ss);
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // removes the flash on tap.
        hint.setMovementMethod(LinkMovementMethod.getInstance());
        hint.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 切换登录方式
     *
     * @param newLoginType 1：密码登录，2：验证码登录，3：邮箱登录，-1：按上次保存的登录方式初始化
     */
    private void switchLoginType(int newLoginType) {
        // Saves what was typed in a phone mode before the same box is reused, so moving between
        // password and SMS mode keeps the number; email text is never saved.
        if (currentLoginType == 2 || currentLoginType == 1){
            if (usernameEdit != null && usernameEdit.getText() != null){
                savedUsername = usernameEdit.getText().toString();
            }
        }

        if (newLoginType == -1) {
            // With saved way 0 the mode is inferred from the last account; with 6 SMS mode is used
            // but the account is still loaded so it can prefill; any other value gives SMS mode
            // with no account.
            int loginWay = SharedPreferencesUtil.getInstance(getActivity()).getInt("preloginway", 0);
            String saveCountryCode = SharedPreferencesUtil.getInstance(getActivity()).getString("countryCode");
            // A saved code replaces countryCode only when non-empty; it must be applied before the
            // phone check below, which depends on it.
            if (!TextUtils.isEmpty(saveCountryCode)){
                countryCode = saveCountryCode;
            }
            if (loginWay == 0) {
                loginAccount =  MmkvCommonUtil.getInstance(getActivity()).getStringFromEncryptStr("login_account");
                // No stored account gives SMS mode; an email-shaped account gives email mode; a
                // valid number for the current code gives password mode; anything else gives SMS
                // mode. For example, a stored email address yields mode 3 and later prefills the
                // email box.
                if (TextUtils.isEmpty(loginAccount)) {
                    preloginType = 2;
                    currentLoginType = 2;
                } else {
                    if (TextFormatUtil.isValidEmail(loginAccount)) {
                        // 邮箱登陆
                        preloginType = 3;
                        currentLoginType = 3;
                    } else if (TextFormatUtil.isValidPhoneNumber(countryCode, loginAccount)) {
                        preloginType = 1;
                        currentLoginType = 1;
                    } else {
                        preloginType = 2;
                        currentLoginType = 2;
                    }
                }
            } else if (loginWay == 6) {
                preloginType = 2;
                currentLoginType = 2;
                loginAccount = MmkvCommonUtil.getInstance(getActivity()).getStringFromEncryptStr("login_account");
            } else {
                preloginType = 2;
                currentLoginType = 2;
            }
        } else {
            // An explicit mode leaves preloginType untouched, so it keeps deciding whether
            // loginAccount may prefill later switches.
            currentLoginType = newLoginType;
        }

        String userName = null;

        // Prefill order for phone modes: text saved when leaving a phone mode first, then the
        // stored account if the inferred mode was a phone mode and it is a valid number. For
        // example, with empty saved text, preloginType 1 and a valid stored number, switching to
        // SMS fills in that number.
        if (currentLoginType == 2 || currentLoginType == 1) {
            if (!TextUtils.isEmpty(savedUsername)) {
                userName = savedUsername;
            } else if ((preloginType == 2 || preloginType == 1) && TextFormatUtil.isValidPhoneNumber(countryCode, loginAccount)) {
                userName = loginAccount;
            }
        } else if (currentLoginType == 3) {
            // Email mode ignores savedUsername and prefills only when the inferred mode was email
            // and the stored account still passes the email check.
            if (preloginType == 3) {
                if (TextFormatUtil.isValidEmail(loginAccount)) {
                    userName = loginAccount;
                }
            }
        }
        // Only SMS mode asks LoginUtil for the pre-login variant of the agreement text.
        updateAgreementHint(currentLoginType == 2);
        // Each case sets the visibility of the mode-specific views it shows or hides, so widgets
        // from the previous mode do not linger; an unknown mode changes only the hint and the
        // cached text.
        switch (currentLoginType) {
            case 2:
                //手机号+验证码登录
                loginTitleView.setText(loginByName);
                regionNumberView.setVisibility(View.VISIBLE);
                // The label mirrors countryCode, which the saved value above or onCodeSelected may
                // have replaced.
                regionNumberView.setText("+"+countryCode);
                verticalDividerView.setVisibility(View.VISIBLE);

                usernameEdit.setHint("请输入手机号");
                usernameEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                // With a prefilled number, the get-code and login buttons are enabled at once, and
                // the cursor is placed at the end so typing appends.
                if (!TextUtils.isEmpty(userName)) {
                    usernameEdit.setText(userName);
                    usernameEdit.setSelection(userName.length());
                    clearAccountView.setVisibility(View.VISIBLE);
                    checkCodeView.setEnabled(true);
                    loginButton.setEnabled(true);
                } else {
                    usernameEdit.setText(null);
                    clearAccountView.setVisibility(View.INVISIBLE);
                    // Empty box: the get-code view is disabled.
                    checkCodeView.setEnabled(false);
                }

                // SMS mode has no password field, so its visibility toggle and the password row
                // are hidden.
                passwordToggleView.setVisibility(View.GONE);

                checkCodeView.setVisibility(View.VISIBLE);
                verifyCodeDividerView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the space this link occupies, so the layout
                // does not shift between modes.
                smsVerificationView.setVisibility(View.INVISIBLE);
                assistantCenterView.setVisibility(View.VISIBLE);
                assistantLeftView.setText("邮箱登录");
                assistantLeftView.setVisibility(View.GONE);
                forgetPasswordView.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                passwordDividerView.setVisibility(View.GONE);
                break;

            case 3:
                loginTitleView.setText("邮箱登录");
                regionNumberView.setVisibility(View.GONE);
                verticalDividerView.setVisibility(View.GONE);

                usernameEdit.setHint("请输入邮箱");
                // The email input type gives an email-oriented keyboard, and the region code is
                // hidden because email addresses have none.
                usernameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if (!TextUtils.isEmpty(userName)) {
                    usernameEdit.setText(userName);
                    usernameEdit.setSelection(userName.length());
                    clearAccountView.setVisibility(View.VISIBLE);
                } else {
                    usernameEdit.setText(null);
                    clearAccountView.setVisibility(View.INVISIBLE);
                }

                // The password is cleared and reset to hidden input on each switch into a password
                // mode, so the toggle icon below is reset to the closed eye to match.
                passwordEdit.setText(null);
                passwordEdit.setHint("请输入密码");
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密文

                passwordToggleView.setImageResource(R.drawable.login_eye_close);
                passwordToggleView.setVisibility(View.VISIBLE);


                checkCodeView.setVisibility(View.GONE);
                verifyCodeDividerView.setVisibility(View.GONE);
                assistantLeftView.setText("手机号登录");
                assistantLeftView.setVisibility(View.VISIBLE);
                assistantCenterView.setVisibility(View.GONE);
                forgetPasswordView.setVisibility(View.VISIBLE);

                passwordLayout.setVisibility(View.VISIBLE);
                passwordDividerView.setVisibility(View.VISIBLE);
                smsVerificationView.setVisibility(View.VISIBLE);
                break;

            case 1:
                // Same password row as email mode, but with the region code, phone keyboard and
                // phone prefill rules.
                loginTitleView.setText("密码登录");
                regionNumberView.setVisibility(View.VISIBLE);
                regionNumberView.setText("+"+countryCode);
                verticalDividerView.setVisibility(View.VISIBLE);

                usernameEdit.setHint("请输入手机号");
                usernameEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                if (!TextUtils.isEmpty(userName)) {
                    usernameEdit.setText(userName);
                    usernameEdit.setSelection(userName.length());
                    clearAccountView.setVisibility(View.VISIBLE);
                } else {
                    usernameEdit.setText(null);
                    clearAccountView.setVisibility(View.INVISIBLE);
                }

                passwordEdit.setText(null);
                passwordEdit.setHint("请输入密码");
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密文

                passwordToggleView.setImageResource(R.drawable.login_eye_close);
                passwordToggleView.setVisibility(View.VISIBLE);


                checkCodeView.setVisibility(View.GONE);
                verifyCodeDividerView.setVisibility(View.GONE);
                assistantLeftView.setText("邮箱登录");
                assistantLeftView.setVisibility(View.VISIBLE);
                assistantCenterView.setVisibility(View.GONE);
                // The forgot-password text is set only in this case; email mode shows the view
                // with whatever text it already holds.
                forgetPasswordView.setText("忘记密码？");
                forgetPasswordView.setVisibility(View.VISIBLE);

                passwordLayout.setVisibility(View.VISIBLE);
                passwordDividerView.setVisibility(View.VISIBLE);
                smsVerificationView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * The bundle supplies login_by for loadLoginBy and login_from_guide for isFromGuide, and it is
     * passed on to the third-party login call.
     */
    public static XMLoginFragment newInstance(Bundle bundle) {
        XMLoginFragment fragment = new XMLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onTitleBarCreated(TitleBar2 titleBar) {
        super.onTitleBarCreated(titleBar);
        // Hides the title text; the back arrow gets HintDialogClickListener instead of closing the
        // page directly.
        titleBar.getTitleView().setVisibility(View.GONE);
        backButton = (ImageView) titleBar.getBackView();
        backButton.setContentDescription("返回");
        backButton.setOnClickListener(new HintDialogClickListener(this));
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Flips between hidden and visible password by comparing the exact input type; any other input
     * type is left unchanged. After each change the cursor is moved back to the end of the text,
     * and the eye icon follows the new state.
     */
    public static void togglePasswordVisibility(EditText pswEditText, ImageView imageView) {
        int originPswInputType = pswEditText.getInputType();
        if (originPswInputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // 显示
            pswEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pswEditText.setSelection(pswEditText.getText().length());
            imageView.setImageResource(R.drawable.login_eye_open);
        } else if (originPswInputType == (InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            pswEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            pswEditText.setSelection(pswEditText.getText().length());
            imageView.setImageResource(R.drawable.login_eye_close);
        }
    }

    /**
     * Needs a focused view for its window token; without an activity or focus nothing happens.
     */
    private void hideKeyboard(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null && activity.getCurrentFocus() != null) {
            SystemServiceManager.hideSoftInputFromWindow(activity, activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the host activity is alive, back opens RetainLoginDialog and returning true
        // consumes the event; otherwise the base class handles it.
        FragmentActivity activity = getHostActivity();
        if(ComponentStateUtil.isActivityAlive(activity)){
            new RetainLoginDialog(activity,loginByName, new CancelListener(this)).show();
            return true;
        }
        return super.onBackPressed();

    }

    /**
     * 密码输入框监听
     */
    private final TextWatcher passwordWatcher = new AccountInputWatcher(this);

    /**
     * 用户名输入框监听
     */
    private final TextWatcher usernameWatcher = new CheckCodeInputWatcher(this);

    @Override
    public void onClick(View v) {
        // Throttled repeat clicks are dropped before any branch runs.
        if (!ClickThrottle.getInstance().isValidClick(v)) {
            return;
        }

        int id = v.getId();
        // Sign-in, get-code and third-party buttons all require the agreement view to be selected;
        // otherwise the keyboard is hidden and HintChooseRuleDialog is shown, with its ready
        // callback bound to this fragment.
        if ((id == R.id.login_login ||
                id == R.id.login_tv_check_code ||
                id == R.id.login_login_weixin ||
                id == R.id.login_login_qq ||
                id == R.id.login_login_weibo) && !loginHintStateView.isSelected()) {
            //需要勾选用户协议与隐私政策
            hideKeyboard(this);
            if (ComponentStateUtil.isActivityAlive(getActivity())){
                HintChooseRuleDialog ruleDialog = new HintChooseRuleDialog(getActivity());
                ruleDialog.setReadyCallback(new SelectedOnReadyListener(this));
                ruleDialog.show();
            }
        } else if (id == R.id.login_login_weixin) {
            // 微信登录
            XdcsEventBuilder tracker = new XdcsEventBuilder("accountLogin", "button");
            tracker.srcModule("thirdPartyLogin");
            tracker.item("weixin");
            tracker.dispatch("event", "pageClick");

            // The click is tracked before the network check, so an offline tap still reports an
            // event.
            if (!NetworkType.isConnectTONetWork(mContext)) {
                ToastUtil2.showShortRes(R.string.login_network_exeption_toast);
                return;
            }
            loginByWeChat();
        } else if (id == R.id.login_login_qq) {
            // QQ登录
            XdcsEventBuilder tracker = new XdcsEventBuilder("accountLogin", "button");
            tracker.srcModule("thirdPartyLogin");
            tracker.item("qq");
            tracker.dispatch("event", "pageClick");


            if (!NetworkType.isConnectTONetWork(mContext)) {
                ToastUtil2.showShortRes(R.string.login_network_exeption_toast);
                return;
            }
            loginByQq();


        } else if (id == R.id.login_login_weibo) {
            //微博登录
            XdcsEventBuilder tracker = new XdcsEventBuilder("accountLogin", "button");
            tracker.srcModule("thirdPartyLogin");
            tracker.item("weibo");
            tracker.dispatch("event", "pageClick");

            if (!NetworkType.isConnectTONetWork(mContext)) {
                ToastUtil2.showShortRes(R.string.login_network_exeption_toast);
                return;
            }
            // Unlike the other two third-party calls, this one receives the activity and the
            // fragment arguments.
            loginByWeibo(mActivity,getArguments());

        } else if (id == R.id.login_login) {
            // Default tracking label, kept for email mode and replaced below for the other modes.
            String loginBtnName = "邮箱登录";
            // Both fields are trimmed, so input made only of spaces counts as empty.
            String username = usernameEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // Offline: hide the keyboard and toast, then fall through to the tracking below.
            if (!NetworkType.isConnectTONetWork(mContext)) {
                hideKeyboard(this);
                ToastUtil2.showShortRes(R.string.login_network_exeption_toast);
            } else {
                // Password and email modes need both fields; SMS mode needs only the number.
                if (currentLoginType == 1 || currentLoginType == 3) {
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                        if (currentLoginType == 1) {
                            dialog("手机号或密码为空！");
                        } else if (currentLoginType == 3) {
                            dialog("邮箱或密码为空！");
                        }
                        return;
                    }
                } else if (currentLoginType == 2) {
                    if (TextUtils.isEmpty(username)) {
                        dialog("手机号为空！");
                        return;
                    }
                }
                hideKeyboard(this);
                if (currentLoginType == 1) {// 手机号 + 密码登录
                    if (TextFormatUtil.isValidPhoneNumber(countryCode, username)) {
                        // The typed number is handed to LoginCallback together with this fragment.
                        loginByPassword(username, password, countryCode, new LoginCallback(this,username));
                    } else {
                        dialog("请输入正确的手机号码");
                    }
                } else if (currentLoginType == 2) {// 手机号 + 验证码登录
                    if (TextFormatUtil.isValidPhoneNumber(countryCode,username)) {
                        // In SMS mode the login button requests a code for the number; the
                        // WeakReference does not keep the fragment from being collected while the
                        // request runs.
                        sendSmsCode(1, username, countryCode, new WeakReference(this));
                    } else {
                        dialog("请输入正确的手机号码");
                    }
                } else if (currentLoginType == 3) {// 邮箱 + 密码登录
                    if (TextFormatUtil.isValidEmail(username)) {
                        // Email mode calls loginByPhone with the email and password once the email
                        // check passes.
                        loginByPhone(username, password);
                    } else {
                        dialog("请输入正确的邮箱");
                    }
                }
            }
            // Reached when offline or after the format checks, whatever their result; clicks
            // stopped by the empty-field checks return earlier and are not tracked.
            if (currentLoginType == 1) {
                loginBtnName = "密码登录";
            } else if (currentLoginType == 2) {
                loginBtnName = "验证码登录";
            } else if (currentLoginType != 3) {
                loginBtnName = "";
            }

            XdcsEventBuilder tracker = new XdcsEventBuilder("accountLogin", "button");
            tracker.srcModule(loginBtnName);
            tracker.item("登录");
            tracker.dispatch("event", "pageClick");
        } else if (id == R.id.login_forget_password) {
            XmForgetPwdActivity.start(getActivity());
        } else if (id == R.id.login_tv_check_code) {
            // 获取验证码
            if (!NetworkType.isConnectTONetWork(mContext)) {
                ToastUtil2.showShortRes(R.string.login_network_exeption_toast);
            } else {
                String phoneNumber = usernameEdit.getText().toString().trim();
                if (TextFormatUtil.isValidPhoneNumber(countryCode,phoneNumber)) {
                    sendSmsCode(1, phoneNumber, countryCode, new WeakReference(this));
                } else {
                    dialog("请输入正确的手机号码");
                    return;
                }
            }
            XdcsEventBuilder tracker = new XdcsEventBuilder("accountLogin", "button");
            tracker.srcModule("验证码登录");
            tracker.item("获取验证码");
            tracker.dispatch("event", "pageClick");
        } else if (id == R.id.login_iv_clear_accout) {
            if (usernameEdit != null) {
                usernameEdit.setText("");
            }
        } else if (id == R.id.login_iv_clear_pwd) {
            // 清空密码
            if (passwordEdit != null) {
                passwordEdit.setText("");
            }
        } else if (id == R.id.login_region_number) {
            // 国家代码
            //跳转到选择国际区号的界面
            ChooseCountryFragment fragment = new ChooseCountryFragment();
            fragment.setSelectListener(this);
            startFragment(fragment);
        } else if (id == R.id.login_assistant_left) {
            String loginType = "";
            // The left link swaps between a phone mode and email; leaving email always goes to
            // defaultLoginType, not to the phone mode used before. The tracking label names the
            // target.
            if (currentLoginType == 1 || currentLoginType == 2) {
                switchLoginType(3);
                loginType = "邮箱登录";
            } else if (currentLoginType == 3) {
                switchLoginType(defaultLoginType);
                loginType = "手机号注册/登录";
            }
            XdcsEventBuilder tracker = new XdcsEventBuilder("accountLogin", "button");
            tracker.item(loginType);
            tracker.dispatch("event", "pageClick");
        } else if (id == R.id.login_assistant_center) {
            // The center link is visible only in SMS mode and moves to password mode.
            switchLoginType(1);
        } else if (id == R.id.login_psw_status_switch) {
            // 控制密码可见状态
            togglePasswordVisibility(passwordEdit, passwordToggleView);
        } else if (id == R.id.login_login_hint_state) {
            // Toggles the agreement state that the guard at the top of onClick checks.
            loginHintStateView.setSelected(!loginHintStateView.isSelected());
        } else if (id == R.id.login_sms_verification) {
            // The SMS link is shown in password and email modes and switches to mode 2.
            switchLoginType(2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static login state on teardown, including fromUriValue.
        LoginManager.isLoginStarted = false;
        LoginManager.fromUriValue = null;
    }

    @Override
    public void onCodeSelected(InternationalCodeModel internationalCodeModel) {
        // A null model, or views not yet created, is ignored; otherwise the field used by phone
        // validation and the visible label are both updated.
        if (internationalCodeModel != null && regionNumberView != null) {
            countryCode = internationalCodeModel.countryCode;
            regionNumberView.setText("+" + internationalCodeModel.countryCode);
        }
    }
}
