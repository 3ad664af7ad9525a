package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

/** Size helpers of the framework (dp to pixels). */
public class BaseUtil {

    public static int dp2px(Context context, float dp) {
        return DensityUtil2.dp2px(context, dp);
    }
}
