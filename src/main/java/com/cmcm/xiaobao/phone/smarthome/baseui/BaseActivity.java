package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.support.StatusBar;

/**
 * Activity base of the smart-home pages: the orion SDK's base activity (mini player, status bar,
 * toasts, findView) plus the status-bar font choice the pages make with needStatusBlackFont.
 */
public class BaseActivity extends com.sdk.orion.ui.baselibrary.activity.BaseActivity {

    /**
     * Whether the status bar text is dark; pages on a dark top bar answer false.
     */
    protected boolean needStatusBlackFont() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mHandleStatusBar) {
            StatusBar.setStatusBarDarkMode(this, needStatusBlackFont());
        }
    }
}
