/*
 * Holds three string keys that name the fragment, activity and function action kinds.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route;

public class RouterConstant {

    public static final String FRAGMENT_ACTION = "fragment_action";
    public static final String ACTIVITY_ACTION = "activity_action";
    public static final String FUNCTION_ACTION = "funtion_action";
}
