/*
 * Shows the find-phone number and opens the screen to change it. initView looks up the button and
 * number label and wires the click to ModifyPhoneNumFragment. onResume redraws both from the
 * number cached in AccountManager under "cell_phone_number", a key separate from the express
 * skill's. initView must run before onResume, which writes to both views.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.infoc.SkillDetailReporter;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.skill.findphone.ModifyPhoneNumFragment;

public class FindPhoneSkill extends SimpleSkill {
    private TextView mActionTv;
    private TextView mPhoneNumTv;

    @Override
    public View getContainerView() {
        // Inflated with the application context and no parent; initView finds its views through
        // the activity, so the layout must be in the activity's hierarchy by then.
        return View.inflate(SpeakerApp.getAppContext(), R.layout.skill_find_phone, null);
    }

    @Override
    public void initView(final Activity activity) {
        mActionTv = activity.findViewById(R.id.bt_action);
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ContainsFragmentActivity.getStartIntent(activity, ModifyPhoneNumFragment.class, activity.getString(R.string.find_phone_title));
                // The skill bean travels under KEY_DATA; the report below is skipped when no bean
                // was set.
                intent.putExtra(SubSkillFactory.KEY_DATA, mSkill);
                activity.startActivity(intent);
                if (mSkill != null)
                    SkillDetailReporter.reportSkill(mSkill.getSkill_id(), mSkill.getSkill_name(), "1");
            }
        });

        // Looked up here but filled only in onResume.
        mPhoneNumTv = activity.findViewById(R.id.tv_current_num);
    }

    @Override
    public void onResume(Activity activity) {
        // No onLoadData override exists here, so nothing is fetched and the display depends on the
        // cache alone.
        super.onResume(activity);
        String phone = AccountManager.getString("cell_phone_number");
        // A non-empty number is shown with a modify prompt; otherwise the label is hidden and the
        // button offers to set one.
        if (!TextUtils.isEmpty(phone)) {
            String curTip = String.format(activity.getString(R.string.find_phone_current_num), phone);
            mPhoneNumTv.setVisibility(View.VISIBLE);
            mPhoneNumTv.setText(curTip);
            mActionTv.setText(R.string.find_phone_modify);
        } else {
            mPhoneNumTv.setVisibility(View.GONE);
            mActionTv.setText(R.string.find_phone_set);
        }
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }
}
