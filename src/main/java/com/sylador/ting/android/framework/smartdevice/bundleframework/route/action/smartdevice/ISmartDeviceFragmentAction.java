/*
 * Declares a factory that maps a numeric fragment id to a BaseFragment and may throw
 * BundleException; its signature matches IHybridViewFragmentAction.newFragmentByFid, so one class
 * can implement both with a single method.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.model.BundleException;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;

public interface ISmartDeviceFragmentAction extends IAction {

    /**
     * @param fid Fragment id
     * @return fragment
     * @throws BundleException
     */
    BaseFragment newFragmentByFid(int fid) throws BundleException;

}
