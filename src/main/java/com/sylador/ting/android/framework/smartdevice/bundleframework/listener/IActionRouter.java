/*
 * Declares a router that hands out three IAction objects, one each for activities, fragments and
 * functions.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.listener;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;

public interface IActionRouter {


    IAction getActivityAction();

    IAction getFragmentAction();

    IAction getFunctionAction();
}
