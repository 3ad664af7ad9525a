/*
 * Lets a user bind a phone number by typing the number and an SMS code, and forces a choice
 * between staying and logging out when they press back before finishing. BindPhoneClickListener
 * checks the input by the id of the clicked view, then hands the cleaned number to getVerifyCode
 * or bindPhone; here both have empty bodies. The field codeCountdown is shared by the click
 * handler, CheckCodeRunable and setGetCodeEnable, and drives the get-code button's label and
 * enabled state. Logout goes through OrionClient with a BindPhoneLogoutCallback that holds this
 * fragment.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog2;
import com.sdk.orion.orion.OrionClient;

import java.util.regex.Pattern;

/**
 * desc: 绑定手机号页面
 */

public class BindPhoneFragment extends BaseFragment implements View.OnKeyListener {
    private EditText phoneEditText;
    protected TextView checkCodeButton;
    private EditText checkCodeEditText;
    protected TextView titleText;
    protected View mTip;
    /** Seconds left before another code may be asked for. */
    int codeCountdown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_bind_phone;
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        mTip = findViewById(R.id.tv_bind_phone_tip);
        phoneEditText = (EditText) findViewById(R.id.phone_editText);
        // Each view gets its own BindPhoneClickListener, which acts on the clicked view's id;
        // clicks on the two edit texts fall to the default branch and do nothing.
        phoneEditText.setOnClickListener(new BindPhoneClickListener());
        checkCodeButton = (TextView) findViewById(R.id.checkcode);
        checkCodeButton.setOnClickListener(new BindPhoneClickListener());
        checkCodeEditText = (EditText) findViewById(R.id.checkcode_edittext);
        checkCodeEditText.setOnClickListener(new BindPhoneClickListener());
        // Lets the Enter key in the code field close the keyboard through onKey.
        checkCodeEditText.setOnKeyListener(this);

        findViewById(R.id.btn_submit).setOnClickListener(new BindPhoneClickListener());

        // With a translucent status bar the layout draws under it, so the title is pushed down by
        // the status bar height.
        if (StatusBarUtil.isTranslucentStatusBar(activity)) {
            titleText.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public boolean onBackPress() {
        // The title and both button labels are empty strings; the first listener logs out and the
        // second only dismisses the dialog, leaving the user on this page.
        final CommonDialog2 dialog = DialogUtils.createTwoButtonDialog(getHostActivity(), "",
                "您未完成绑定手机号", "", (dialog12, which) -> logout(),
                "", (dialog1, which) -> dialog1.dismiss());
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
        // Outside touches and back presses cannot close the dialog, so the user must press one of
        // its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Returning true consumes the back press, so the page stays until the dialog is answered.
        return true;
    }

    /**
     * 绑定手机的Click事件处理
     */
    class BindPhoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Both fields are read on every click, even when the branch uses only one of them.
            String phoneText = phoneEditText.getText().toString();
            String checkCodeText = checkCodeEditText.getText().toString();
            switch (view.getId()) {
                case R.id.checkcode:
                    if (TextUtils.isEmpty(phoneText)) {
                        showToast("手机号不能为空");
                        break;
                    }
                    // Spaces are removed before matching, so "1 2345 678 901" becomes
                    // "12345678901" and passes; the same cleaned string is what gets sent.
                    if (!Pattern.matches(PHONE_PATTERN, phoneText.replaceAll(" ", ""))) {
                        showToast("请输入正确的手机号码");
                        break;
                    }
                    // The countdown is set and the button disabled before the request goes out, so
                    // further taps cannot fire a second request while it runs.
                    codeCountdown = 60;
                    checkCodeButton.setText(codeCountdown + "s");
                    checkCodeButton.setEnabled(false);
                    // Focus moves to the code field so the user can type the code as soon as it
                    // arrives.
                    checkCodeEditText.setFocusable(true);
                    checkCodeEditText.setFocusableInTouchMode(true);
                    checkCodeEditText.requestFocus();
                    getVerifyCode(phoneText.replaceAll(" ", ""));
                    break;
                // Checks run in order: empty number, empty code, then number format; the first
                // failure shows its toast and stops. The code is only checked for being non-empty.
                case R.id.btn_submit:
                    if (TextUtils.isEmpty(phoneText)) {
                        showToast("手机号不能为空");
                        break;
                    }
                    if (TextUtils.isEmpty(checkCodeText)) {
                        showToast("验证码不能为空");
                        break;
                    }
                    if (!Pattern.matches(PHONE_PATTERN, phoneText.replaceAll(" ", ""))) {
                        showToast("请输入正确的手机号码");
                        break;
                    }
                    bindPhone(phoneText.replaceAll(" ", ""), checkCodeText);
                    break;
                default:
                    break;
            }
        }
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    static final String PHONE_PATTERN = "^1\\d{10}$";

    /** Asks for an SMS code for the number; the subclass names the service. */
    public void getVerifyCode(String phoneNumber) {
    }

    /** Binds the number with its SMS code; the subclass names the service. */
    public void bindPhone(String phoneNumber, String checkCode) {
    }

    /**
     * Resets the countdown to 0 and restores the button's label and enabled state on the UI
     * thread, so it can be called from any thread; it does nothing once the fragment has no
     * activity.
     */
    protected void setGetCodeEnable() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            codeCountdown = 0;
            checkCodeButton.setText(R.string.bind_phone_get_code_e2);
            checkCodeButton.setEnabled(true);
        });
    }

    /**
     * One second of the code countdown on the get-code button; re-enables it at zero.
     */
    public class CheckCodeRunable implements Runnable {
        @Override
        public void run() {
            // Once the fragment is detached the run returns without reposting, which ends the
            // chain.
            if (getActivity() == null) {
                return;
            }
            // Decrement comes first: from 60 the runs show 59s down to 1s, and the run that
            // reaches 0 resets the button. If setGetCodeEnable already set 0, the next run gives
            // -1 and resets again.
            codeCountdown--;
            if (codeCountdown <= 0) {
                setGetCodeEnable();
            } else {
                checkCodeButton.setText(codeCountdown + "s");
                // Reposts this same runnable on the button one second later, so one chain ticks
                // once per second until the count reaches zero.
                checkCodeButton.postDelayed(this, 1000);
            }
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts only on ACTION_DOWN, so one Enter press closes the keyboard once; returning true
        // consumes it, while every other key returns false and gets default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            //键盘回车键监听
            closeKeyboard();
            return true;
        }
        return false;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void loadData() {

    }

    public void logout() {
        // Sends the stored mobile id and the app's device id; the result goes to
        // BindPhoneLogoutCallback with this fragment.
        OrionClient.getInstance().logoutXY(AccountManager.getMobileId(), DeviceUtils2.getDeviceIdOfApp(), new BindPhoneLogoutCallback(this));
    }
}
