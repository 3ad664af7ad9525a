/*
 * Fragment that hosts the speaker upgrade screen, using the fragment_speaker_upgrade layout, with
 * the player hidden.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter.SpeakerUpgradeView;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.presenter.UpgradePresenterImpl;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpeakerUpgradeFragment extends BaseFragment {

    @Override
    protected void initView() {
        AppMethodBeat.i(109354);
        // The presenter is built from the view and is not kept in a local. bindView then attaches
        // the view to this fragment and its content view once the pair exists.
        SpeakerUpgradeView speakerUpgradeView = new SpeakerUpgradeView();
        new UpgradePresenterImpl(speakerUpgradeView);
        speakerUpgradeView.bindView(this, mContentView);
        AppMethodBeat.o(109354);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speaker_upgrade;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
