/*
 * Traffic skill part that places its layout above and opens the address-setting screen from its
 * button; loading and resuming use SimpleSkill's empty defaults.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.skill.traffic.TrafficSetAddressFragment;

public class TrafficSkill extends SimpleSkill {
    @Override
    public View getContainerView() {
        return View.inflate(SpeakerApp.getAppContext(), R.layout.skill_traffic, null);
    }

    @Override
    public void initView(final Activity activity) {
        // Found through the activity, so the inflated layout must already be in its hierarchy; the
        // click only hands the activity to TrafficSetAddressFragment.startTrafficActivity.
        View btAction = activity.findViewById(R.id.bt_action);
        btAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrafficSetAddressFragment.startTrafficActivity(activity);
            }
        });
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }
}
