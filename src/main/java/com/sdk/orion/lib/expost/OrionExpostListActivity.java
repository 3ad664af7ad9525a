/*
 * Hosts the screen that lists shipment entries. startExpostListActivity opens it with an explicit
 * Intent. onCreate sets the layout, builds the view, constructs a presenter from that view, and
 * only then initializes the view with this activity. The title bar is adjusted last, and only when
 * the inherited mHandleStatusBar flag is set.
 */
package com.sdk.orion.lib.expost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.expost.mvp.OrionExpostPresenter;
import com.sdk.orion.lib.expost.mvp.OrionExpostView;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionExpostListActivity extends BaseActivity{

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity; Android requires
     * that flag when starting from other contexts.
     */
    public static void startExpostListActivity(Context context) {
        AppMethodBeat.i(68425);
        Intent intent = new Intent(context, OrionExpostListActivity.class);
        context.startActivity(intent);
        AppMethodBeat.o(68425);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(68428);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_fragment_expost);
        OrionExpostView view = new OrionExpostView();
        new OrionExpostPresenter(view);
        view.init(this);
        initTheme();
        AppMethodBeat.o(68428);
    }

    private void initTheme() {
        AppMethodBeat.i(68431);
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
        AppMethodBeat.o(68431);
    }
}
