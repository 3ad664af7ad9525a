/*
 * Declares three factories for hybrid-view fragments, building a BaseFragment from a URL string,
 * from an Intent, or from a numeric fragment id.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.hybrid;

import android.content.Intent;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.model.BundleException;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;

public interface IHybridViewFragmentAction extends IAction {

    /**
     * The URL and Intent factories declare no exceptions, unlike newFragmentByFid, which declares
     * BundleException.
     */
    BaseFragment newHybridViewFragmentByURL(String url);

    BaseFragment newHybridViewFragment(Intent intent);

    /**
     * @param fid Fragment id
     * @return fragment
     * @throws BundleException
     */
    BaseFragment newFragmentByFid(int fid) throws BundleException;
}
