/*
 * Dialog button listener that opens the speaker upgrade fragment in a container activity started
 * from the host's home activity, but only when the speaker reports upgrade support; otherwise the
 * click has no effect.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import android.content.DialogInterface;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.SpeakerUpgradeFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

// Opens the speaker upgrade page when upgrading is supported
class UpgradeClickListener implements DialogInterface.OnClickListener {
    final MeViewV2 host;
    
    UpgradeClickListener(MeViewV2 host) {
        this.host = host;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(91223);
        // Support is checked when the button is pressed, so the decision reflects the speaker's
        // state at click time rather than when the dialog was built.
        if (SepeakerSupportUtils.isSpeakerSupportUpgrade()) {
            // The page title comes from the upgrade_speaker string; the last flag follows
            // OrionResConfig.isXiaobao() as read at click time.
            Intent intent = ContainsFragmentActivity.getStartIntent(host.homeActivity,
                    SpeakerUpgradeFragment.class, host.homeActivity.getString(R.string.upgrade_speaker), false, true,
                    OrionResConfig.isXiaobao());
            host.homeActivity.startActivity(intent);
        }
        AppMethodBeat.o(91223);
    }
}
