/*
 * Hosts one content fragment, named by class in the launch intent, under a title bar.
 * getStartIntent packs the title and class name. onCreate reuses a restored fragment or makes a
 * new one and hands it the intent extras as arguments. Back presses and activity results go to the
 * fragment first. When no fragment can be made, the activity finishes.
 */
package com.aldazo.evtaria.speakerclient.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;

/**
 * Hosts one content fragment (an XYBaseActivityLikeFragment: album detail, play history, one-key play...)
 * whose class name comes in the intent, under the same title bar as ContainsFragmentActivity.
 */
public class ContainsXyFragmentActivity extends BaseActivity {
    XYBaseActivityLikeFragment content;

    public static Intent getStartIntent(Context ctx, Class cls, String title) {
        Intent intent = new Intent(ctx, ContainsXyFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", cls.getName());
        // Starting from a non-activity context, such as the application context, needs a new task.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Only a recreated activity can already hold the fragment in the container; reusing it
        // avoids adding a second copy.
        Fragment restored = savedInstanceState == null ? null
                : getSupportFragmentManager().findFragmentById(R.id.ll_content);
        if (restored instanceof XYBaseActivityLikeFragment) {
            content = (XYBaseActivityLikeFragment) restored;
        } else {
            try {
                // A class that is unknown or is no XYBaseActivityLikeFragment ends up in the
                // catch, which leaves content null.
                content = (XYBaseActivityLikeFragment) Fragment.instantiate(this, getIntent().getStringExtra("class"));
            } catch (Exception e) {
                Log.e("ContainsXyFragmentAct", "Create Fragment failed!", e);
            }
        }
        if (content == null) {
            finish();
            return;
        }
        // A restored fragment keeps the arguments it was saved with. Only a new one gets the
        // extras, which also hold the title and class keys.
        if (content != restored && getIntent().getExtras() != null) {
            content.setArguments(getIntent().getExtras());
        }
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findView(R.id.tv_title)).setText(title);
        }
        findView(R.id.iv_left).setOnClickListener(new ContainsFragmentBackListener(this));
        if (StatusBarUtil.supportsTranslucent(this)) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        // commitAllowingStateLoss lets the add go ahead even after the state has been saved.
        if (content != restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, content).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // a page with a title bar of its own (album detail, play history...) shows that one alone
        if (content != null && content.getView() != null && content.getView().findViewById(R.id.rl_top) != null) {
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true has handled the back press itself.
        if (content != null && content.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (content != null) {
            content.onActivityResult(requestCode, resultCode, data);
        }
    }
}
