package com.ximalaya.ting.android.hybridview;

/** The answer to a request the container hands to the app (a permission, a login): success and an extra value. */
public interface HybridCallback {
    void onResult(boolean isSuccess, Object extra);
}
