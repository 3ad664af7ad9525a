/*
 * Concrete BaseSharedPreferencesUtil with no added behaviour; its constructor passes the context
 * and store name straight to the base class.
 */
package com.sylador.ting.android.framework.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;

public class OtherSharedPreferencesUtil extends BaseSharedPreferencesUtil {

    public OtherSharedPreferencesUtil(Context context, String spName) {
        super(context, spName);
    }
}
