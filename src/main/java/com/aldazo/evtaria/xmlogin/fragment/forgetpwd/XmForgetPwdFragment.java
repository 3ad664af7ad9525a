/*
 * First forgot-password page: the user enters an account, may pick a country code, and Next asks
 * the base class to send a verification SMS. initUi finds the three views and only then attaches
 * listeners, because the listeners need those views. Picking a region opens ChooseCountryFragment
 * with this fragment as its callback. onCodeSelected then writes the choice into the inherited
 * countryCode field that the send uses. Every click is reported to PluginAgent, and clicks that
 * ClickThrottle rejects are dropped.
 */
package com.aldazo.evtaria.xmlogin.fragment.forgetpwd;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.callback.InternationalCodeCallback;
import com.aldazo.evtaria.xmlogin.fragment.BaseLoginFragment;
import com.aldazo.evtaria.xmlogin.fragment.ChooseCountryFragment;
import com.aldazo.evtaria.xmlogin.model.account.InternationalCodeModel;
import com.ximalaya.ting.android.xdeviceframework.util.ClickThrottle;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar2;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

/**
 * 忘记密码
 */
public class XmForgetPwdFragment extends BaseLoginFragment implements View.OnClickListener, InternationalCodeCallback {

    /**
     * Package-private, so classes in this package can reach it without an accessor.
     */
    Button nextStepButton;
    private EditText usernameEdit;
    private TextView regionNumberView;
    /**
     * Built in the constructor so that it can be final; it is attached in initListener, only after
     * usernameEdit has been found.
     */
    private final TextWatcher usernameWatcher;

    public static XmForgetPwdFragment newInstance() {
        AppMethodBeat.i(17320);
        XmForgetPwdFragment fragment = new XmForgetPwdFragment();
        AppMethodBeat.o(17320);
        return fragment;
    }

    public XmForgetPwdFragment() {
        super();
        AppMethodBeat.i(17319);
        usernameWatcher = new ForgetPwdInputWatcher(this);
        AppMethodBeat.o(17319);
    }

    // Lets same-package listeners finish this fragment, which they cannot do directly.
    static void closeFragment(XmForgetPwdFragment fragment, boolean flag) {
        AppMethodBeat.i(17334);
        fragment.finishFragment(flag);
        AppMethodBeat.o(17334);
    }

    private void initListener() {
        AppMethodBeat.i(17328);
        nextStepButton.setOnClickListener(this);
        regionNumberView.setOnClickListener(this);
        usernameEdit.addTextChangedListener(usernameWatcher);
        AppMethodBeat.o(17328);
    }

    private void initView() {
        AppMethodBeat.i(17327);
        nextStepButton = (Button) findViewById(R.id.login_next_step);
        regionNumberView = (TextView) findViewById(R.id.login_region_number);
        usernameEdit = (EditText) findViewById(R.id.login_username);
        AppMethodBeat.o(17327);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_forget_pwd;
    }

    @Override
    public int getTitleBarResourceId() {
        return R.id.login_head_layout;
    }

    /*
     * 初始化组件
     */
    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(17326);
        initView();
        initListener();
        AppMethodBeat.o(17326);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(17329);
        PluginAgent.aspectOf().onClick(Factory.makeJP(onClickJoinPoint, this, this, v));
        // Taps rejected by ClickThrottle end here, before any request or navigation. Like every
        // early exit in these classes, this one calls AppMethodBeat.o first to keep the i/o pair
        // balanced.
        if (!ClickThrottle.getInstance().isValidClick(v)) {
            AppMethodBeat.o(17329);
            return;
        }
        int id = v.getId();
        if (id == R.id.login_next_step) {
            // The account is trimmed before sending, and this fragment is handed over through a
            // WeakReference rather than directly.
            sendSmsCodeInternal(1, usernameEdit.getText().toString().trim(), countryCode, new WeakReference<BaseLoginFragment>(this), null, true);
        } else if (id == R.id.login_region_number) {
            ChooseCountryFragment fragment = new ChooseCountryFragment();
            fragment.setSelectListener(this);
            startFragment(fragment);
        }
        AppMethodBeat.o(17329);
    }

    @Override
    protected void onTitleBarCreated(TitleBar2 mTitleBar) {
        AppMethodBeat.i(17325);
        super.onTitleBarCreated(mTitleBar);
        ImageView backView = (ImageView) mTitleBar.getBackView();
        backView.setContentDescription("返回");
        // Back is handled by BackClickListener, which finishes this page with flag true.
        backView.setOnClickListener(new BackClickListener(this));
        TextView titleView = (TextView) mTitleBar.getTitleView();
        titleView.setText("忘记密码");
        AppMethodBeat.o(17325);
    }

    @Override
    public void onCodeSelected(InternationalCodeModel internationalCode) {
        AppMethodBeat.i(17332);
        // Ignored when no code was chosen or before initView has found the view. Example: a
        // countryCode of 86 sets the field to 86 and shows "+86".
        if (internationalCode != null && regionNumberView != null) {
            countryCode = internationalCode.countryCode;
            regionNumberView.setText("+" + internationalCode.countryCode);
        }
        AppMethodBeat.o(17332);
    }

    @Override
    protected String getPageLogicName() {
        return XmForgetPwdFragment.class.getSimpleName();
    }

    /**
     * Declared above the static block, so its null initializer runs first and initJoinPoints then
     * fills it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(17337);
        initJoinPoints();
        AppMethodBeat.o(17337);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(17338);
        Factory factory = new Factory("XmForgetPwdFragment.java", XmForgetPwdFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.fragment.forgetpwd.XmForgetPwdFragment", "android.view.View", "v", "", "void"), 123);
        AppMethodBeat.o(17338);
    }

}
