/*
 * Setting page for hourly time announcements, hosted by ContainsFragmentActivity and driven by a
 * SpeakerHourViewImpl and SpeakerHourPresenterImpl pair created in initView. The launch source
 * travels as the param_source extra. It is read in initArguments unless the fragment is being
 * restored, sent with the page-view report on the next resume, then cleared, so later resumes
 * report an empty source. Back handling follows the view's enabled state.
 */
package com.aldazo.evtaria.speakerclient.ui.SpeakerHour;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter.SpeakerHourPresenterImpl;
import com.aldazo.evtaria.speakerclient.ui.SpeakerHour.presenter.SpeakerHourViewImpl;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SeakerHourFragment extends BaseFragment {

    private SpeakerHourViewImpl mView;
    /**
     * 来源
     */
    private String source = "";
    /**
     * Set in onCreate before super.onCreate runs. While it is true, initArguments leaves source
     * untouched, so a restored fragment does not reread the extra.
     */
    private boolean restored = false;

    public static Intent createStartIntent(String source) {
        AppMethodBeat.i(66514);
        Intent intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext(),
                SeakerHourFragment.class,
                SpeakerApp.getAppContext().getString(R.string.speaker_hour_moder),
                false,true, OrionResConfig.isXiaobao());
        intent.putExtra("param_source", source);
        AppMethodBeat.o(66514);
        return intent;
    }


    @Override
    public boolean handleClickBack() {
        AppMethodBeat.i(66520);
        // While the view is enabled, the back click is reported as handled.
        boolean handled = mView.isEnabled();
        AppMethodBeat.o(66520);
        return handled;
    }


    @Override
    protected void initArguments(Bundle arguments) {
        AppMethodBeat.i(66518);
        super.initArguments(arguments);
        if (!restored) {
            // A missing extra yields an empty source.
            source = arguments.getString("param_source", "");
        }
        AppMethodBeat.o(66518);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(66517);
        mView = new SpeakerHourViewImpl();
        // The presenter is built with mView before bindViews and is not stored in a field of this
        // fragment.
        new SpeakerHourPresenterImpl(mView);
        mView.bindViews(this, mContentView);
        AppMethodBeat.o(66517);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seaker_hour;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(66522);
        restored = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(66522);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(66521);
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is passed on to super only when the view is disabled; while it is enabled, this
            // returns false without calling super.
            boolean result = !mView.isEnabled() && super.onKeyDown(keyCode, event);
            AppMethodBeat.o(66521);
            return result;
        }
        boolean result = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(66521);
        return result;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(66519);
        super.onResume();
        // Clearing source right after the report means only the first resume after launch carries
        // the caller's source.
        PageViewReport.report("整点报时设置页", source);
        source = "";
        AppMethodBeat.o(66519);
    }
}
