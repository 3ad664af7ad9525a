package com.aldazo.sdk.lib.wakeupword.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WakeWordPinyinSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Same start order as the other activities here: monitor hook, super.onCreate, views, then
        // data.
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {}

    private void initView() {}
}
