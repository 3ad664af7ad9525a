/*
 * Click listener for AboutFragment that shows a toast with the app's version code, but only when
 * the fragment reports a rapid click.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.content.pm.PackageInfo;
import android.view.View;

import com.sdk.orion.ui.baselibrary.utils.ToastUtils;

class LikeClickListener implements View.OnClickListener {
    private final AboutFragment fragment;
    private final PackageInfo packageInfo;

    LikeClickListener(AboutFragment fragment, PackageInfo packageInfo) {
        this.fragment = fragment;
        this.packageInfo = packageInfo;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isRapidClick()) {
            // With a versionCode of 42, the toast reads 送你42个赞.
            ToastUtils.showToast("送你" + packageInfo.versionCode + "个赞");
        }
    }
}
