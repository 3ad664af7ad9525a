/*
 * A thin host. All screen behaviour lives in the contract's View. The activity only builds that
 * view from the intent extra, creates a presenter for it, and passes each lifecycle and input
 * callback on to it.
 */
package com.sdk.orion.lib.skillbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillContract;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillPresenter;
import com.sdk.orion.lib.skillbase.mvp.OrionSkillView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;

/**
 * Screen of one of the speaker's skills (greetings, find my phone, parcels...). The skill arrives
 * as the "data" extra; OrionSkillView picks the sub-skill registered for its type and the activity
 * forwards the lifecycle, results and back presses to it.
 */
public class OrionSkillActivity extends BaseActivity {

    private OrionSkillContract.View mView;

    public static void start(Context activity, SkillListBean.DataBean data) {
        activity.startActivity(getIntent(activity, data));
    }

    /**
     * A static helper, separate from the inherited instance getIntent(). The bean goes in as a
     * Parcelable under "data", and onCreate reads it back under that same key.
     */
    public static Intent getIntent(Context context, SkillListBean.DataBean data) {
        Intent intent = new Intent(context, OrionSkillActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_skill);
        // The result is null if the activity was started without the extra; it is passed to the
        // view unchecked.
        SkillListBean.DataBean data = getIntent().getParcelableExtra("data");
        mView = new OrionSkillView(data);
        // The presenter isn't kept in a field. It is created before init so that it exists when
        // the view starts working.
        new OrionSkillPresenter(mView);
        mView.init(this, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each forwarded callback reaches the view only after the framework's own handling has
        // run.
        mView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view returns true when it consumed the back press. Only false lets the activity
        // finish as usual.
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
