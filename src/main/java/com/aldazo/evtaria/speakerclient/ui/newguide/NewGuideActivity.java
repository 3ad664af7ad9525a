package com.aldazo.evtaria.speakerclient.ui.newguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.presenter.GuidePagerView;
import com.aldazo.evtaria.speakerclient.ui.newguide.presenter.GuidePresenterImpl;

/**
 * Interest guide after a speaker is bound: music styles, singers, radio, child age, then the home
 * tips page, paged by GuidePagerView.
 */
public class NewGuideActivity extends BaseActivity {

    private GuidePagerView guideView;

    public static Intent getGuideIntent(Context context) {
        return newIntent(context);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NewGuideActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_guide_e2);
        guideView = new GuidePagerView();
        // The presenter registers itself with the view; attachActivity then builds the pages and starts it.
        new GuidePresenterImpl(guideView);
        if (BeginnerInfoManager.getInstance().getMusic() != null) {
            guideView.attachActivity(this);
            return;
        }
        // Opened before anything fetched the choices (no VIP page came first): they are fetched, then the
        // pages are built (with their default titles if the fetch fails).
        BeginnerInfoManager.getInstance().fetchBeginnerInfo(new BeginnerInfoManager.BeginnerInfoListener() {
            @Override
            public void onSucceed() {
                if (!isDestroyed()) guideView.attachActivity(NewGuideActivity.this);
            }

            @Override
            public void onFailed(int code, String msg) {
                onSucceed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        guideView.release();
        guideView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The guide is left through its own pages only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }
}
