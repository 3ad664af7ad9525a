/*
 * Shows and edits the phone number bound to the express skill. initView looks up the button and
 * number label in the activity and fills them from the number cached in AccountManager under
 * "express_cell_phone_number". onLoadData asks the server through ConnectRepositoryImpl with
 * GET_EXPOST_PHONE, caches a non-empty "cellphone" value and redraws, while onResume redraws from
 * the cache alone. initView must run before the load callback or onResume, since both write to the
 * views it looks up. The button opens ExpostBindPhoneFragment with the skill bean.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.infoc.SkillDetailReporter;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.skill.expost.ExpostBindPhoneFragment;

import java.util.Map;

class ExpostSkill extends SimpleSkill{
    /**
     * Label showing the current number; set to gone when no number is cached.
     */
    private TextView tvCurPhone;
    /**
     * Action button whose text switches between change and set, depending on whether a number is
     * cached.
     */
    private TextView BtnAction;

    @Override
    public View getContainerView() {
        // Inflated with the application context and no parent (attachToRoot false), so it is not
        // attached here; initView later finds its views through the activity.
        return LayoutInflater.from(SpeakerApp.getAppContext()).inflate(R.layout.skill_expost, null,false);
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    @Override
    public void onLoadData(final Activity activity) {
        // Runs the GET_EXPOST_PHONE action with an ExpostList slot; the result arrives in the
        // callback below.
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<String>(){
            @Override
            public void onSuccess(String t) {
                // An empty or null response leaves both the cache and the display untouched.
                if ( !TextUtils.isEmpty(t)){
                    Gson gson=new Gson();
                    // The body is read as a flat JSON object of string values, e.g.
                    // {"cellphone":"123"} gives phone 123; a missing key yields null and is
                    // skipped below.
                    Map<String,String> dataMap=gson.fromJson(t,new TypeToken<Map<String,String>>(){}.getType());
                    String phone=dataMap.get("cellphone");
                    if ( ! TextUtils.isEmpty(phone)) {
                        // Caching lets onResume and the next initView show the number without a
                        // request.
                        AccountManager.saveString("express_cell_phone_number",phone);
                        tvCurPhone.setVisibility(View.VISIBLE);
                        String curTip = String.format(activity.getString(R.string.find_phone_current_num), phone);
                        tvCurPhone.setText(curTip);
                        BtnAction.setText(activity.getString(R.string.change_phone));
                    }
                }
            }
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        },IntentActions.GET_EXPOST_PHONE,new Slots.ExpostList());
    }

    @Override
    public void onResume(Activity activity) {
        // SimpleSkill.onResume is empty; the redraw below repeats the initView logic so a cache
        // change made while the activity was paused shows on return.
        super.onResume(activity);
        String phone = AccountManager.getString("express_cell_phone_number");
        if ( ! TextUtils.isEmpty(phone)) {
            tvCurPhone.setVisibility(View.VISIBLE);
            String curTip = String.format(activity.getString(R.string.find_phone_current_num), phone);
            tvCurPhone.setText(curTip);
            BtnAction.setText(activity.getString(R.string.change_phone));
        } else {
            tvCurPhone.setVisibility(View.GONE);
            BtnAction.setText(activity.getResources().getString(R.string.setting_phone));
        }
    }

    @Override
    public void initView(final Activity activity) {
        BtnAction = activity.findViewById(R.id.bt_action);
        tvCurPhone = activity.findViewById(R.id.tv_current_num);
        // A number counts as bound only when the cached string is non-empty.
        boolean bindPhone =false ;
        String phone = AccountManager.getString("express_cell_phone_number");
        if ( ! TextUtils.isEmpty(phone)) {
            bindPhone = true ;
        }

        if (bindPhone) {
            tvCurPhone.setVisibility(View.VISIBLE);
            String curTip = String.format(activity.getString(R.string.find_phone_current_num), phone);
            tvCurPhone.setText(curTip);
            BtnAction.setText(activity.getString(R.string.change_phone));
        } else {
            tvCurPhone.setVisibility(View.GONE);
            BtnAction.setText(activity.getResources().getString(R.string.setting_phone));
        }
        BtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The fragment is hosted in ContainsFragmentActivity with the setting_phone
                    // string as title and receives the skill bean under KEY_DATA.
                    Intent intent = ContainsFragmentActivity.getStartIntent(activity, ExpostBindPhoneFragment.class,activity.getString(R.string.setting_phone) );
                    intent.putExtra(SubSkillFactory.KEY_DATA, mSkill);
                    activity.startActivity(intent);
                // The click is reported only when a skill bean was set; the third argument is the
                // literal "1".
                if (mSkill !=null)
                    SkillDetailReporter.reportSkill(mSkill.getSkill_id(),mSkill.getSkill_name(),"1");
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
