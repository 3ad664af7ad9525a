/*
 * Hosts the skill detail screen: callers build an intent that carries one SkillItemBean.DataBean,
 * and onCreate reads it back to build the SkillView and SkillPresenter. After that the activity
 * forwards resume, destroy and back-press events to that view. mView is the only state kept across
 * these callbacks.
 */
package com.aldazo.evtaria.speakerclient.ui.skill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;
import com.aldazo.evtaria.speakerclient.ui.skill.mvp.SkillContract;
import com.aldazo.evtaria.speakerclient.ui.skill.mvp.SkillPresenter;
import com.aldazo.evtaria.speakerclient.ui.skill.mvp.SkillView;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;

public class SkillActivity extends BaseActivity {

    private SkillContract.View mView;

    /**
     * Launches the activity from any context, using the intent built by getIntent below.
     */
    public static void start(Context context, SkillItemBean.DataBean dataBean) {
        context.startActivity(getIntent(dataBean));
    }

    public static Intent getIntent(SkillItemBean.DataBean data) {
        // The intent targets the application context rather than the caller, so it can be built
        // without one.
        Intent intent = new Intent(SpeakerApp.getAppContext(), SkillActivity.class);
        // The extra key must match the key read with getParcelableExtra in onCreate.
        intent.putExtra("key_name", data);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);

        Intent intent = getIntent();
        // With no intent the activity finishes at once, before any view is built.
        if (null == intent) {
            finish();
            return;
        }

        SkillItemBean.DataBean dataBean = intent.getParcelableExtra("key_name");
        mView = new SkillView(dataBean);
        // The presenter is not stored here; only the view reference is kept.
        new SkillPresenter(mView);
        mView.init(this, dataBean);
        initTheme();
    }

    private void initTheme() {
        // Applies only when the base activity reports it handles the status bar; the top bar is
        // then padded by the status bar height so its content sits below it.
        if (hasHandleStatusBar()) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The view gets the first chance to handle back; only when it returns false does the
        // default behaviour run.
        if (!mView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
