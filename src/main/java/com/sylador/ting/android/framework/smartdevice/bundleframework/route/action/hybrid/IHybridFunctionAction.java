/*
 * Declares one function action that takes package and class strings and returns nothing.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.hybrid;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;

public interface IHybridFunctionAction extends IAction {

    void toDebugComponent(String packageStr,String classStr);
}
