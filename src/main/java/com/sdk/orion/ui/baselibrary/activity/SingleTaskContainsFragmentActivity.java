package com.sdk.orion.ui.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The fragment host declared singleTask in the manifest, so a flow's last page (the voiceprint
 * result) replaces the pages stacked above an earlier instance.
 */
public class SingleTaskContainsFragmentActivity extends ContainsFragmentActivity {

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv, Bundle args) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, clazz, title, hideTop, hideDiv, args);
        intent.setClassName(intent.getComponent().getPackageName(), SingleTaskContainsFragmentActivity.class.getName());
        return intent;
    }
}
