/*
 * Supplies the traffic skill's card to the skill framework. It inflates the traffic layout,
 * returns true from isContainerViewAbove, and wires the card's action button so that a tap opens
 * the address-setting screen through OrionTrafficSetAddressFragment.
 */
package com.sdk.orion.lib.skill.traffic;

import android.app.Activity;
import android.view.View;

import com.sdk.orion.lib.skill.traffic.fragment.OrionTrafficSetAddressFragment;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionTrafficSkill extends OrionSimpleSkill {

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    @Override
    public View getContainerView() {
        AppMethodBeat.i(44922);
        // The view is inflated with the application context held by BaseApp and no parent, so the
        // caller has to attach it.
        View view = View.inflate(BaseApp.mContext, R.layout.orion_sdk_skill_traffic, null);
        AppMethodBeat.o(44922);
        return view;
    }

    @Override
    public void initView(final Activity activity) {
        AppMethodBeat.i(44927);
        View actionTv = activity.findViewById(R.id.bt_action);
        // The background comes from a theme attribute, so the button follows the active theme.
        CompatUtils.setBackground(actionTv, AttrUtils.getDrawableAttr(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        // View.findViewById also matches the view it is called on, so this lookup returns actionTv
        // itself.
        actionTv.findViewById(R.id.bt_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(44883);
                // The activity captured from initView is used to start the address screen.
                OrionTrafficSetAddressFragment.startTrafficActivity(activity);
                AppMethodBeat.o(44883);
            }
        });
        AppMethodBeat.o(44927);
    }

}
