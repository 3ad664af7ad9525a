/*
 * Opens the ExpostItem list screen: inflates its layout, pairs an ExpostView with an
 * ExpostPresenter, lets the view bind to this activity's widgets, then adjusts the top bar.
 */
package com.aldazo.evtaria.speakerclient.ui.expost;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.expost.mvp.ExpostContract;
import com.aldazo.evtaria.speakerclient.ui.expost.mvp.ExpostPresenter;
import com.aldazo.evtaria.speakerclient.ui.expost.mvp.ExpostView;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;

public class ExpostListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_expost);

        // The view is handed to the presenter's constructor before init runs, so getPresenter()
        // inside init is only called once the pair exists.
        ExpostContract.AbstractView mView = new ExpostView();
        new ExpostPresenter(mView);
        mView.init(ExpostListActivity.this);

        initTheme();
    }

    private void initTheme() {
        // A translucent status bar overlaps the top of the layout, so rl_top is pushed down by the
        // status bar height.
        if (statusBarTranslucent) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
    }
}
