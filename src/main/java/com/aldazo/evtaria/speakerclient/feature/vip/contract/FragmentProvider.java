/*
 * Marks a page that can hand out its BaseFragment through getFragment.
 */
package com.aldazo.evtaria.speakerclient.feature.vip.contract;

import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;

/**
 * 提供BaseFragment对象
 */
public interface FragmentProvider extends PageMarker {
    BaseFragment getFragment();
}
