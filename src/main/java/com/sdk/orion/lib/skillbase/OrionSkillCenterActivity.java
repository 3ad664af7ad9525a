/*
 * A thin host for the skill-center page. It reads the skill from the intent, builds the contract's
 * View and a presenter for it, then forwards resume, activity results, back presses and destroy to
 * that view.
 */
package com.sdk.orion.lib.skillbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillCenterContract;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillCenterPresenter;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillCenterView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * Detail page of a skill-center skill (description, examples, score, feedback, version history).
 * The skill (id and version) arrives as the "data" extra; OrionSkillCenterView loads and shows it.
 */
public class OrionSkillCenterActivity extends BaseActivity {

    private OrionSkillCenterContract.View mView;

    /**
     * Only an Activity can start this page. The bean is stored through the Serializable overload
     * of putExtra, which matches getSerializableExtra in onCreate.
     */
    public static void start(Activity activity, SkillCenterBean.SkillCollect data) {
        Intent intent = new Intent(activity, OrionSkillCenterActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_skill_center);
        // The cast must match the type put in by start. The value is null when the extra is
        // absent.
        SkillCenterBean.SkillCollect data = (SkillCenterBean.SkillCollect) getIntent().getSerializableExtra("data");
        mView = new OrionSkillCenterView(data);
        // The presenter isn't stored here. It is created before init so that it is ready when the
        // view loads the skill.
        new OrionSkillCenterPresenter(mView);
        mView.init(this, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // True from the view means it handled back itself. False falls through to the default,
        // which closes the page.
        if (!mView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mView.onDestroy();
    }
}
