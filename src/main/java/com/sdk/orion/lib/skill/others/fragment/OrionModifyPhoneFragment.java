/*
 * Lets the user change the phone number used for a find-phone feature. initView wires a clear
 * icon, the confirm button and a text watcher, then prefills the field from the argument or from
 * getFindPhoneNumber. Confirm and the title-bar right button both run clickRightBtn; while the
 * view with id sv is hidden, it strips spaces, requires 11 characters and sends the number with
 * setFindPhoneNumberXY. On a "success" reply, handleModifySuccess hides the input views and shows
 * sv. That visibility then serves as the screen's mode flag: afterwards the right button and back
 * both return the saved number as RESULT_OK.
 */
package com.sdk.orion.lib.skill.others.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.XYOpenPlatform.XYStatusBesn;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * describe： 寻找手机修改手机号码
 */
public class OrionModifyPhoneFragment extends BaseFragment {

    private static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    public static final String CELLPHONE_NUMBER = "cellphone";

    private EditText mEditText;
    private SkillListBean.DataBean mSkill;
    private String mPhoneNumber;

    /**
     * Two modes keyed on sv's visibility. When it is GONE, the typed number is checked and
     * submitted. Otherwise the update has already succeeded, so the saved number is returned and
     * the activity finishes.
     */
    @Override
    public void clickRightBtn() {
        if (findViewById(R.id.sv).getVisibility() == View.GONE) {
            String number = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
                showToast(R.string.orion_sdk_skill_others_empty_phone_warning);
                return;
            }

            // The text is trimmed, then inner spaces are removed, and the result must be exactly
            // 11 characters long.
            String phoneNumber = number.replaceAll(" ", "");
            if (phoneNumber.length() != 11) {
                showToast(R.string.orion_sdk_skill_others_please_enter_phone);
                return;
            }

            modifyCellPhoneNumber(phoneNumber);
        } else {
            // Here mPhoneNumber holds the number saved by the successful update.
            Intent intent = new Intent();
            intent.putExtra(CELLPHONE_NUMBER, mPhoneNumber);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_find_phone;
    }

    @Override
    public boolean handleClickBack() {
        // After a successful update, leaving by back still hands the new number to the caller;
        // before that, no result is set. The base class then decides how back is handled.
        if (findViewById(R.id.sv).getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            intent.putExtra(CELLPHONE_NUMBER, mPhoneNumber);
            mActivity.setResult(Activity.RESULT_OK, intent);
        }
        boolean back = super.handleClickBack();
        return back;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // mSkill may be null; it is used only for reporting after a successful update.
        mSkill = bundle.getParcelable("key_data");
        mPhoneNumber = bundle.getString(CELLPHONE_NUMBER);
    }

    @Override
    protected void initView() {
        ImageView clearIv = (ImageView) findViewById(R.id.iv_clear);
        mEditText = (EditText) findViewById(R.id.et_num);
        // Clearing the text fires the watcher below, which hides this icon.
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.getText().clear();
            }
        });

        //确定按钮
        View confirm = findViewById(R.id.tv_confirm);
        Drawable drawable = AttrUtils.getDrawableAttr(getAttachedActivity(), R.attr.orion_sdk_btn_selector_drawable);
        CompatUtils.setBackground(confirm, drawable);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRightBtn();
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    clearIv.setVisibility(View.GONE);
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                }
            }
        });
        TextView changeTip = (TextView) findViewById(R.id.tv_find_phone_say);

        changeTip.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_find_phone_tip,2));

        //请求手机号
       if(TextUtils.isEmpty(mPhoneNumber)){
           requestPhone();
       }else {
           setEditText();
       }
    }

    private void requestPhone(){
        //请求手机号
        OrionClient.getInstance().getFindPhoneNumber(new JsonXYCallback<Slots.CellphoneBean>() {
            @Override
            public void onSucceed(Slots.CellphoneBean cellphoneBean) {
                if (cellphoneBean != null && !TextUtils.isEmpty(cellphoneBean.cellphone)) {
                    // The server value is applied only if the field is still empty, so it never
                    // overwrites user input. A failure is ignored.
                    if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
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

    //修改手机号
    private void modifyCellPhoneNumber(final String phoneNumber) {
        OrionClient.getInstance().setFindPhoneNumberXY(phoneNumber, new JsonXYCallback<XYStatusBesn>() {
            @Override
            public void onSucceed(XYStatusBesn xybesn) {
                String message = xybesn.getMessage();
                // Only the exact status "success" counts. The message is read first so the failure
                // branch can show it, and xybesn is used without a null check.
                if ("success".equals(xybesn.getStatus())) {
                    //修改成功，改变布局状态
                    handleModifySuccess();
                    mPhoneNumber = phoneNumber;
                    //隐藏键盘
                    ((BaseActivity)mActivity).hideKeyboard(mEditText);
                    //上报技能
                    if (mSkill != null) {
                        // Reports the skill only when a skill was passed in the arguments.
                        SkillDetailReporter.reportSkill(mSkill.getSkill_id(), mSkill.getSkill_name(), "3");
                    }
                } else {
                    if (!TextUtils.isEmpty(message)) {
                        showToast(message);
                    } else {
                        showToast(R.string.orion_sdk_skill_others_notify_failed);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                showToast(R.string.orion_sdk_skill_others_notify_failed);
            }
        });
    }

    /**
     * Hides the input area and the confirm button, and shows sv, which changes how clickRightBtn
     * and handleClickBack behave. It also clears the title and relabels the right text as finish;
     * this requires the host to be a ContainsFragmentActivity.
     */
    private void handleModifySuccess() {
        findViewById(R.id.tv).setVisibility(View.GONE);
        findViewById(R.id.ll_num).setVisibility(View.GONE);
        findViewById(R.id.view_divider).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm).setVisibility(View.GONE);

        findViewById(R.id.sv).setVisibility(View.VISIBLE);

        ContainsFragmentActivity activity = (ContainsFragmentActivity) mActivity;
        activity.setTitleText(null);
        activity.setRightText(R.string.orion_sdk_phone_finish);
        activity.setRightTextColor(AttrUtils.getColorResIdAttr(mActivity, R.attr.orion_sdk_skill_detail_title_right_text_color));
    }

    /**
     * Copies mPhoneNumber into the field, if set, and puts the cursor at the length of the trimmed
     * text, as in the bind-phone screen.
     */
    private void setEditText(){
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mEditText.setText(mPhoneNumber);
        }
        String phone = mEditText.getText().toString().trim();
        if(!TextUtils.isEmpty(phone)){
            mEditText.setSelection(phone.length());
        }
    }
}
