/*
 * Lets a logged-in user change the phone number stored for the find-phone skill. initView fills in
 * the saved number and wires up a clear icon and a confirm button. The confirm handler strips
 * spaces, checks the number against REGEX_MOBILE and sends it to the server. On success the form
 * is replaced by the sv view, the number is saved locally and the skill is reported. After that,
 * the same handler closes the activity.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.findphone;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.infoc.SkillDetailReporter;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;

import java.util.regex.Pattern;

public class ModifyPhoneNumFragment extends BaseFragment {

    /**
     * Matches an optional 0, 86 or 17951 prefix, then one of the listed three-digit starts, then
     * eight more digits. For example, "13812345678" and "8613812345678" match, while "12012345678"
     * does not.
     */
    private static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";

    private EditText mEditText;

    private SkillItemBean.DataBean mSkill;

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // This can be null if the argument is missing; the skill report after a successful change
        // is then skipped.
        mSkill = bundle.getParcelable("key_name");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_phone;
    }

    @Override
    protected void initView() {
        ImageView clearIv = (ImageView) findViewById(R.id.iv_clear);
        mEditText = (EditText) findViewById(R.id.et_num);
        clearIv.setOnClickListener(v -> mEditText.getText().clear());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> clickRightBtn());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    clearIv.setVisibility(View.GONE);
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                }
            }
        });

        // The watcher is added before this point, so filling in the saved number also makes the
        // clear icon appear.
        String number = AccountManager.getString("cell_phone_number");
        if (!TextUtils.isEmpty(number)) {
            mEditText.setText(number);
        }
        String shownNumber = mEditText.getText().toString().trim();
        // Places the cursor after the filled-in number.
        if (!TextUtils.isEmpty(shownNumber)) {
            mEditText.setSelection(shownNumber.length());
        }
    }

    @Override
    public void clickRightBtn() {
        // sv stays hidden until a change succeeds, so its visibility tells whether the form is
        // still in use. After a success, the same call closes the activity instead.
        if (findViewById(R.id.sv).getVisibility() == View.GONE) {
            String num = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                showToast("手机号不能为空");
            } else {
                // Inner spaces are removed before matching, so "138 1234 5678" becomes
                // "13812345678".
                num = num.replaceAll(" ", "");
                if (!Pattern.matches(REGEX_MOBILE, num)) {
                    showToast("请输入正确的手机号码");
                } else {
                    modifyCellPhoneNumber(num);
                }
            }
        } else {
            activity.finish();
        }
    }

    private void modifyCellPhoneNumber(final String number) {
        // When the user is not logged in, nothing is sent and no message is shown.
        if (AccountManager.hasLogin()) {
            ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<Object>() {

                @Override
                public void onSuccess(Object data) {
                    // The form is swapped for the success view first. The host activity must be a
                    // BaseActivity for the keyboard call.
                    handleModifySuccess();
                    ((BaseActivity) activity).hideKeyboard(mEditText);
                    AccountManager.saveString("cell_phone_number", number);
                    if (mSkill != null) {
                        // Reported with the fixed value "3", and only after the change has been
                        // saved.
                        SkillDetailReporter.reportSkill(mSkill.getSkill_id(), mSkill.getSkill_name(), "3");
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    showToast("修改失败，请重试");
                }
            }, IntentActions.SET_CELLPHONE_NUMBER, new Slots.CellphoneBean(number));
        }
    }

    private void handleModifySuccess() {
        // Hides every part of the form, including the confirm view, and shows sv, which
        // clickRightBtn checks in order to close the activity.
        findViewById(R.id.tv).setVisibility(View.GONE);
        findViewById(R.id.ll_num).setVisibility(View.GONE);
        findViewById(R.id.view_divider).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        findViewById(R.id.sv).setVisibility(View.VISIBLE);

        // The host must be a ContainsFragmentActivity. Its title is cleared and its right-side
        // text is replaced by a close icon.
        ContainsFragmentActivity activity = (ContainsFragmentActivity) this.activity;
        activity.setTitle(null);
        activity.setRightText("");
        activity.setRightImageView(R.drawable.btn_close_selector);
    }

}
