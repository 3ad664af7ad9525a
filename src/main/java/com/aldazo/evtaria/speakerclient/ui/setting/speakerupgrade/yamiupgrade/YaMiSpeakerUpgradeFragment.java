/*
 * Hosts the YaMi speaker upgrade screen: it inflates the upgrade layout, builds a view and
 * presenter pair on it, and keeps the mini player hidden.
 */
package com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.yamiupgrade;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.yamiupgrade.mvp.SpeakerUpgradePresenter;
import com.aldazo.evtaria.speakerclient.ui.setting.speakerupgrade.yamiupgrade.mvp.SpeakerUpgradeView;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

public class YaMiSpeakerUpgradeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speaker_upgrade;
    }

    @Override
    protected void initView() {
        SpeakerUpgradeView mView = new SpeakerUpgradeView();
        // Only the view is held in a local here; the presenter is built around it and the fragment
        // keeps no reference to it.
        new SpeakerUpgradePresenter(mView);
        mView.init(this, mContentView);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
