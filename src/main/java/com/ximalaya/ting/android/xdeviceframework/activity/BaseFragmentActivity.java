package com.ximalaya.ting.android.xdeviceframework.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.xdeviceframework.fragment.ManageFragment;

/**
 * Activity that hosts a ManageFragment stack of pages. When a page covers the base content the
 * stack calls hideFragment, and showFragment when the base is shown again; onResumeMy tells the
 * activity that its own content is on top again.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected ManageFragment mManageFragment;

    public void hideFragment(boolean useViewVisibility) {
    }

    public void showFragment(boolean useViewVisibility) {
    }

    public void onResumeMy() {
    }

    public ManageFragment getManageFragment() {
        return mManageFragment;
    }

    public void removeFragmentFromManageFragment(Fragment fragment) {
        if (mManageFragment != null && fragment != null) {
            mManageFragment.removeFragmentFromStacks(fragment, false);
        }
    }

    /** Asks the user to open the app's settings (to grant a permission that was refused). */
    public void showOpenSettingsDialog(String message) {
        new com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder2(this)
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), new SettingsOpenAction(this))
                .showPositiveAndNegative();
    }

    /** Puts fragment into the container view, in place of what it shows. */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();
    }
}
