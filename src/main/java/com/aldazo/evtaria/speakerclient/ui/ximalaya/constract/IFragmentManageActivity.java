/*
 * Declares the fragment-stack operations a hosting activity offers on top of IMainActivity.
 * Callers can ask whether a fragment class is on top or present anywhere and fetch the home
 * fragment. They can push activity-like fragments, optionally with enter and exit animation
 * resource ids and a finish callback, remove or resume fragments, and go back by a count or to a
 * class.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.constract;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.IFragmentFinish;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseActivityLikeFragment;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;

public interface IFragmentManageActivity extends IMainActivity {

    boolean isTopFragment(Class<?> fragmentClass);

    boolean containsFragment(Class<?> fragmentClass);

    BaseFragment getHomeFragment();

    void startFragment(BaseActivityLikeFragment activityLikeFragment);

    void startFragment(BaseActivityLikeFragment activityLikeFragment, int intoAnimRid, int outAnimRid);

    BaseActivityLikeFragment startFragment(Class<?> fragmentClass, Bundle args, int intoAnimRid, int outAnimRid, IFragmentFinish finishCallback);

    void removeTopFragmentFromManageFragment();

    void removeFragmentFromManageFragment(Fragment fragment);

    void removeFragmentFromManageFragment(Fragment fragment, boolean callbackFinish);

    void resumeTopFragmentInManageFragment();

    void goBackFragment(int count);

    void goBackFragment(Class<?> fragmentClass);

}
