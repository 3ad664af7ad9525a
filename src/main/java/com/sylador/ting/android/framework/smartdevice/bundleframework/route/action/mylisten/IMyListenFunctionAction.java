/*
 * Declares one function action, showWeixinSubscribeGuide, which takes a string tag and returns
 * nothing.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.mylisten;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;

public interface IMyListenFunctionAction extends IAction {
    void showWeixinSubscribeGuide(String tag);
}
