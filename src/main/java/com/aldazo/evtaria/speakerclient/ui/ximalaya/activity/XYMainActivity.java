/*
 * Opens a page fragment by class name. On recreation it reuses the fragment already in the
 * container; otherwise it instantiates the named class, passes all intent extras, class_name
 * included, as its arguments and commits it at once. Without the extra the activity finishes, and
 * a name that cannot be loaded or is not a BaseFragment throws IllegalArgumentException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;

/**
 * Hosts one content page (the search page from the content tab's search bar): the extra
 * "class_name" names the fragment class, and the other extras become its arguments.
 */
public class XYMainActivity extends XYBaseActivity {
    public static final String EXTRA_CLASS_NAME = "class_name";
    private BaseFragment fragment;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xy_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.fl_xy_main_content);
        // The fragment manager has restored the page after recreation, so building another would
        // stack a second one.
        if (existing instanceof BaseFragment) {
            fragment = (BaseFragment) existing;
            return;
        }
        String className = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        if (className == null) {
            finish();
            return;
        }
        try {
            // newInstance needs a public no-argument constructor.
            fragment = (BaseFragment) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("not a page: " + className, e);
        }
        fragment.setArguments(getIntent().getExtras());
        // commitNow applies the transaction before onCreate returns instead of queueing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_xy_main_content, fragment).commitNow();
    }

    @Override
    public BaseFragment getFragment() {
        return fragment;
    }
}
