package com.aldazo.evtaria.speakerclient.base;

import android.app.Activity;
import android.view.View;

/** The title bar's back arrow of a fragment host: acts as the system back key. */
public class ContainsFragmentBackListener implements View.OnClickListener {
    private final Activity activity;

    public ContainsFragmentBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
