/*
 * Lets the user bind a phone number by SMS verification code. initView wires the views and
 * prefills the number, either from the fragment argument or from a server request. The get-code
 * button strips spaces, requires 11 characters, disables itself and calls getVerifyCode. A reply
 * that is not an explicit failure starts a CheckCodeRunnable, which shows a 60-second countdown on
 * the button and then re-enables it. Submit checks both fields and calls bindPhone. On a "success"
 * status, bindPhone returns the number to the hosting activity as RESULT_OK and finishes it.
 */
package com.sdk.orion.lib.skill.others.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe： 绑定手机号
 */
public class OrionBindPhoneFragment extends BaseFragment implements View.OnKeyListener{

    private static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    /**
     * Compared against the "status" field of the server's JSON replies.
     */
    public static final String SUCCESS = "success";
    public static final String FAILED = "failed";
    /**
     * Key for both the incoming argument and the extra in the result intent.
     */
    public static final String CELLPHONE_NUMBER = "cellphone";

    protected TextView mCheckCode;
    private EditText mPhoneEditText;
    private EditText mCheckCodeEditText;
    /**
     * Holds the number given as an argument or fetched from the server; it is used only to prefill
     * the phone field.
     */
    private String mPhoneNumber;

    /**
     * A single listener class, instantiated for several views, that branches on the clicked view's
     * id; clicks from a view whose id matches neither branch have no effect.
     */
    class Onclick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Both fields are read before branching, so each branch can check them.
            String phoneNumber = mPhoneEditText.getText().toString();
            String code = mCheckCodeEditText.getText().toString();
            int id = view.getId();
            if (id == R.id.checkcode) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(R.string.orion_sdk_skill_others_empty_phone_warning);
                    return;
                }

                // Spaces are removed before the length check, so "138 0000 0000" becomes 11
                // characters and passes; only the length is checked here.
                String number = phoneNumber.replaceAll(" ", "");
                if (number.length() != 11) {
                    showToast(R.string.orion_sdk_skill_others_please_enter_phone);
                    return;
                }
                // The button stays disabled while the request runs, so repeated taps cannot send
                // more requests; setGetCodeEnable re-enables it on failure or when the countdown
                // ends.
                mCheckCode.setText(R.string.orion_sdk_skill_others_sending);
                mCheckCode.setEnabled(false);
                // Focus moves to the code field so the user can type the code as soon as it
                // arrives.
                mCheckCodeEditText.setFocusable(true);
                mCheckCodeEditText.setFocusableInTouchMode(true);
                mCheckCodeEditText.requestFocus();
                getVerifyCode(number);
            } else if (id == R.id.btn_submit) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(R.string.orion_sdk_skill_others_empty_phone_warning);
                    return;
                }
                // The code must not be empty; its length and content are not checked.
                if (TextUtils.isEmpty(code)) {
                    showToast(R.string.orion_sdk_skill_others_verify_code_empty);
                    return;
                }

                String phone = phoneNumber.replaceAll(" ", "");
                if (phone.length() != 11) {
                    showToast(R.string.orion_sdk_skill_others_please_enter_phone);
                    return;
                }
                // The phone number is sent with spaces stripped, and the code is sent as typed.
                bindPhone(phone, code);
            }
        }
    }

    public void getVerifyCode(String phoneNumber) {
        OrionClient.getInstance().sendExpostVerifyCode(phoneNumber,new JsonXYCallback<String>() {

            @Override
            public void onSucceed(String json) {
                // An empty reply body is treated as success and starts the countdown.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String status = jsonObject.getString("status");
                        // Only an explicit "failed" status counts as failure; any other status
                        // starts the countdown. A failed reply with no "message" key throws into
                        // the catch block below.
                        if (FAILED.equals(status)) {
                            String message = jsonObject.getString("message");
                            showToast(message);
                            setGetCodeEnable();
                        } else {
                            // The countdown's end time is fixed when the runnable is built here,
                            // 60 s from now, and the first tick runs 1 s later.
                            mCheckCode.postDelayed(new CheckCodeRunnable(), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setGetCodeEnable();
                        showToast(R.string.orion_sdk_skill_others_verify_code_failed);
                    }
                } else {
                    mCheckCode.postDelayed(new CheckCodeRunnable(), 1000);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                setGetCodeEnable();
                showToast(R.string.orion_sdk_skill_others_verify_code_failed);
            }
        });
    }

    /**
     * Updates the get-code button once per second until the end time passes, then restores the
     * button.
     */
    public class CheckCodeRunnable implements Runnable {

        private long mEndTime;
        public CheckCodeRunnable() {
            // An absolute end time lets each tick read the remaining time from the clock, so late
            // posts do not add up to drift.
            mEndTime = System.currentTimeMillis() + 60000;
        }

        @Override
        public void run() {
            // Ending the repost chain here stops any view updates once the fragment has no
            // activity or is detached.
            if (getAttachedActivity() == null || isDetached()) {
                return;
            }
            // Integer division truncates: 1.5 s after creation, (60000 - 1500) / 1000 = 58. With
            // under 1 s left the result is 0, which ends the countdown.
            long time = (mEndTime - System.currentTimeMillis()) / 1000;
            if (time <= 0) {
                setGetCodeEnable();
                return;
            }
            mCheckCode.setText(String.valueOf(time + "s"));
            // The theme's main color is applied while counting; setGetCodeEnable puts it back to
            // black.
            mCheckCode.setTextColor(AttrUtils.getColorAttr(getAttachedActivity(), R.attr.orion_sdk_main_color));
            mCheckCode.postDelayed(this, 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_bind_phone;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // This assumes a non-null bundle.
        mPhoneNumber = bundle.getString(CELLPHONE_NUMBER);
    }

    @Override
    protected void initView() {
        //当前绑定的手机号
        mPhoneEditText = (EditText) findViewById(R.id.phone_editText);
        mPhoneEditText.setOnClickListener(new Onclick());

        //获取验证码按钮
        mCheckCode = (TextView) findViewById(R.id.checkcode);
        mCheckCode.setOnClickListener(new Onclick());

        //验证码输入栏
        mCheckCodeEditText = ((EditText) findViewById(R.id.checkcode_edittext));
        mCheckCodeEditText.setOnClickListener(new Onclick());
        mCheckCodeEditText.setOnKeyListener(this);

        //确认按钮
        View confirm = findViewById(R.id.btn_submit);
        Drawable drawable = AttrUtils.getDrawableAttr(getAttachedActivity(),R.attr.orion_sdk_btn_selector_drawable);
        CompatUtils.setBackground(confirm,drawable);
        confirm.setOnClickListener(new Onclick());
        // Prefills from the argument if one was given; otherwise it asks the server for the
        // number.
        if(TextUtils.isEmpty(mPhoneNumber)){
            requestPhone();
        }else {
            setEditText();
        }
    }

    private void requestPhone(){
        //请求手机号
        OrionClient.getInstance().getExpostPhoneNumber(new JsonXYCallback<Slots.CellphoneBean>() {
            @Override
            public void onSucceed(Slots.CellphoneBean cellphoneBean) {
                // The fetched number is applied only if the field is still empty, so it never
                // overwrites what the user typed. A failure leaves the field as it is.
                if (cellphoneBean != null && !TextUtils.isEmpty(cellphoneBean.cellphone)) {
                    if (TextUtils.isEmpty(mPhoneEditText.getText().toString().trim())) {
                        mPhoneNumber = cellphoneBean.cellphone;
                        setEditText();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the Enter key-down event closes the keyboard and is consumed; other keys and the
        // key-up event pass through.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            closeKeyboard();
            return true;
        }
        return false;
    }

    public void bindPhone(final String phoneNumber, String code) {
        OrionClient.getInstance().setExpostPhoneNumber(phoneNumber, code, new JsonXYCallback<String>() {

            @Override
            public void onSucceed(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status = jsonObject.getString("status");
                    // On success the stripped number goes back to the caller under
                    // CELLPHONE_NUMBER with RESULT_OK, and the hosting activity finishes.
                    if (SUCCESS.equals(status)) {
                        showToast(getString(R.string.orion_sdk_bind_phone_success));
                        Intent intent = new Intent();
                        intent.putExtra(CELLPHONE_NUMBER, phoneNumber);
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    } else {
                        // A non-success reply with no "message" key throws into the catch block,
                        // which only prints the stack trace and shows nothing to the user.
                        String message = jsonObject.getString("message");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Prefers the server's message and falls back to the generic bind-failure text.
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                } else {
                    showToast(getString(R.string.orion_sdk_bind_phone_fail));
                }
            }
        });
    }

    /**
     * Restores the button's idle state: enabled, black text and the get-code label.
     */
    protected void setGetCodeEnable() {
        mCheckCode.setEnabled(true);
        mCheckCode.setTextColor(CompatUtils.getColor(mActivity, R.color.orion_sdk_black));
        mCheckCode.setText(R.string.orion_sdk_skill_others_get_verify_code);
    }

    /**
     * Copies mPhoneNumber into the field, if set, and puts the cursor at the length of the trimmed
     * text. For "138 " the cursor lands at 3, before the trailing space.
     */
    private void setEditText(){
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mPhoneEditText.setText(mPhoneNumber);
        }
        String phone = mPhoneEditText.getText().toString().trim();
        if(!TextUtils.isEmpty(phone)){
            mPhoneEditText.setSelection(phone.length());
        }
    }
}
