/*
 * BaseActivity subclass marked with BaseUiContract; its onCreate only defers to BaseActivity.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

import android.os.Bundle;

abstract public class BaseUiActivity extends BaseActivity implements BaseUiContract {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
