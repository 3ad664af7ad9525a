/*
 * Shows the phone number held for the find-phone skill, or in expost mode a bound number, plus a
 * button that opens a screen to set or change it. initView reads the mode flag from mBundle and
 * wires the views. initExtraData fetches the number from the OrionClient endpoint matching that
 * mode and fills the text when a non-empty one returns. onResume refetches while no number is
 * known, and onActivityResult takes the number handed back under "cellphone". mPhoneNum is the
 * value all of these read and write.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skill.others.fragment.OrionBindPhoneFragment;
import com.sdk.orion.lib.skill.others.fragment.OrionModifyPhoneFragment;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;

public class OrionFindPhoneSkill extends OrionSimpleSkill {
    /**
     * Extra key under which mSkill is passed to the opened set/modify screen.
     */
    public static final String KEY_DATA = "key_data";
    /**
     * Matched in onActivityResult to pick out the result of that screen.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Read from "args_boolean" in initView; it chooses the fetch endpoint, the screen class and
     * its title.
     */
    private boolean mIsExpost = false;
    private String mPhoneNum;
    private TextView mPhoneNumTv;
    private TextView mActionTv;

    @Override
    public View getContainerView() {
        return View.inflate(BaseApp.mContext, R.layout.orion_sdk_skill_find_phone, null);
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    @Override
    public void initExtraData() {
        JsonXYCallback<Slots.CellphoneBean> callback = new JsonXYCallback<Slots.CellphoneBean>() {
            @Override
            public void onSucceed(Slots.CellphoneBean cellphoneBean) {
                // A null bean or empty number changes nothing, so the views keep whatever they
                // showed before.
                if (cellphoneBean == null || TextUtils.isEmpty(cellphoneBean.cellphone)) {
                    return;
                }
                mPhoneNum = cellphoneBean.cellphone;
                if (!TextUtils.isEmpty(mPhoneNum)) {
                    setPhoneText();
                }
            }

            @Override
            public void onFailed(int errorType, String errorMessage) {
            }
        };
        // Depends on initView having set mIsExpost; before that the default false selects the
        // find-phone endpoint.
        if (!mIsExpost) {
            OrionClient.getInstance().getFindPhoneNumber(callback);
        } else {
            OrionClient.getInstance().getExpostPhoneNumber(callback);
        }
    }

    @Override
    public void initView(final Activity activity) {
        if (mBundle != null) {
            // A bundle without the key yields false, meaning find-phone mode.
            mIsExpost = mBundle.getBoolean("args_boolean");
        }
        mActionTv = activity.findViewById(R.id.bt_action);
        mActionTv.setOnClickListener(view -> {
            // Expost opens the bind screen titled as phone setting; otherwise it opens the modify
            // screen titled as find phone. The current number goes along as "cellphone" and may be
            // null if not loaded yet.
            FragActivityBuilder.create(activity,
                    mIsExpost ? OrionBindPhoneFragment.class : OrionModifyPhoneFragment.class).title(mIsExpost
                    ? R.string.orion_sdk_setting_phone : R.string.orion_sdk_find_phone_title)
                    .hideDivider(true)
                    .putExtra(KEY_DATA, mSkill)
                    .putExtra("cellphone", mPhoneNum)
                    .startForResult(REQUEST_CODE);

            // report the click on the set/modify phone button
            if (mSkill != null) {
                SkillDetailReporter.reportSkill(mSkill.getSkill_id(), mSkill.getSkill_name(), "1");
            }
        });

        CompatUtils.setBackground(mActionTv, AttrUtils.getDrawableAttr(activity, R.attr.orion_sdk_btn_selector_drawable));
        mPhoneNumTv = activity.findViewById(R.id.tv_current_num);
    }

    /**
     * With a number it shows the formatted current-number line and labels the button as modify;
     * with none it hides that line and labels the button as set.
     */
    private void setPhoneText() {
        if (!TextUtils.isEmpty(mPhoneNum)) {
            String curNumStr = String.format(mActivity.getString(R.string.orion_sdk_find_phone_current_num), mPhoneNum);
            mPhoneNumTv.setVisibility(View.VISIBLE);
            mPhoneNumTv.setText(curNumStr);
            mActionTv.setText(R.string.orion_sdk_find_phone_modify);
        } else {
            mPhoneNumTv.setVisibility(View.GONE);
            mActionTv.setText(R.string.orion_sdk_find_phone_set);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Only refetches while no number is known, so after a load or a returned result, resuming
        // makes no server call.
        if (TextUtils.isEmpty(mPhoneNum)) {
            initExtraData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted; only the request code and non-null data are required, and
        // an empty returned number keeps the old one.
        if (requestCode == REQUEST_CODE && data != null) {
            String phoneNum = data.getStringExtra("cellphone");
            if (!TextUtils.isEmpty(phoneNum)) {
                mPhoneNum = phoneNum;
                setPhoneText();
            }
        }
    }
}
