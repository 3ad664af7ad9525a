/*
 * Declares a lookup from a numeric activity id to that activity's raw Class, and the lookup may
 * throw BundleException.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.model.BundleException;

public interface ISmartDeviceActivityAction extends IAction {

    /**
     * @param aid 该Activity的ID
     * @return Activity的Class
     * @throws BundleException
     */
    Class getActivityClassByAid(int aid) throws BundleException;

}
