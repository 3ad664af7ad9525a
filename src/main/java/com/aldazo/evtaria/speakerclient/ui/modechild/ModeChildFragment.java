/*
 * Hosts the child mode settings screen. createIntent builds the launch intent with a source tag,
 * initArguments reports a page view with that source, and initView wires ModeChildViewImpl to a
 * presenter. Back navigation is held while the view reports its switch as locked.
 */
package com.aldazo.evtaria.speakerclient.ui.modechild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.modechild.mvp.ModeChildPresenterImpl;
import com.aldazo.evtaria.speakerclient.ui.modechild.mvp.ModeChildViewImpl;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ModeChildFragment extends BaseFragment {
    public static final String TAG;

    private ModeChildViewImpl mView;
    private boolean hasResumed;

    static {
        AppMethodBeat.i(104237);
        TAG = ModeChildFragment.class.getSimpleName();
        AppMethodBeat.o(104237);
    }

    /**
     * Needs BaseApp.mContext to be set, since it supplies the title string and the intent's
     * context. The source goes under param_source, the key initArguments reads.
     */
    public static Intent createIntent(String source) {
        AppMethodBeat.i(104224);
        Class<ModeChildFragment> clazz = ModeChildFragment.class;
        Context context = BaseApp.mContext;
        Intent intent = ContainsFragmentActivity.getStartIntent(context, clazz,
                context.getString(R.string.me_accounts_mode), false, true, OrionResConfig.isXiaobao());
        intent.putExtra("param_source", source);
        AppMethodBeat.o(104224);
        return intent;
    }

    @Override
    public boolean handleClickBack() {
        AppMethodBeat.i(104232);
        boolean handled = mView.isSwitchLocked();
        AppMethodBeat.o(104232);
        return handled;
    }

    @Override
    protected void initArguments(Bundle arg) {
        AppMethodBeat.i(104230);
        super.initArguments(arg);
        PageViewReport.report("儿童模式设置页", arg.getString("param_source"));
        AppMethodBeat.o(104230);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mode_child;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(104229);
        // The view is built first because the presenter's constructor takes it. The presenter is
        // not stored in a field here.
        mView = new ModeChildViewImpl();
        new ModeChildPresenterImpl(mView);
        mView.bind(this, mContentView);
        AppMethodBeat.o(104229);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(104234);
        // With the back key and a locked switch, this returns false without calling super. When
        // the switch is unlocked, the base class decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handled = !mView.isSwitchLocked() && super.onKeyDown(keyCode, event);
            AppMethodBeat.o(104234);
            return handled;
        }
        boolean result = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(104234);
        return result;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(104231);
        super.onResume();
        // The first resume sends no report, leaving the page view to initArguments' report with
        // the source. Each later resume reports with an empty source.
        if (hasResumed) {
            PageViewReport.report("儿童模式设置页", "");
        }
        hasResumed = true;
        AppMethodBeat.o(104231);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
