/*
 * Error passed to task callbacks. It carries one of four ERR_ codes and a tips string, given
 * either directly or as a string resource.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;

public class SyncException extends Exception {
    public static final int ERR_SDK_NO_NEED_SYNC = 0;
    public static final int ERR_SDK_CONNECTED_FAILED = 1;
    public static final int ERR_SDK_SYNC_FAILED = 2;
    public static final int ERR_API_SYNC_FAILED = 3;

    @IntDef({ERR_SDK_CONNECTED_FAILED, ERR_SDK_SYNC_FAILED, ERR_API_SYNC_FAILED, ERR_SDK_NO_NEED_SYNC})
    public @interface ERR_CODE {}

    @ERR_CODE
    private int mCode;

    private String mTips;

    public SyncException(@ERR_CODE int code, String tips) {
        mCode = code;
        mTips = tips;
    }

    public SyncException(@ERR_CODE int code, @StringRes int resId) {
        mCode = code;
        // Resolves the text through the SDK context when the exception is built, so SmartHomeSdk
        // must already hold a context.
        mTips = SmartHomeSdk.getInstance().getContext().getString(resId);
    }

    public int getCode() {
        return mCode;
    }

    public String getTips() {
        return mTips;
    }
}
