/*
 * Declares an empty marker type that adds no members to IAction.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.mylisten;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;

public interface IMyListenActivityAction extends IAction {
}
