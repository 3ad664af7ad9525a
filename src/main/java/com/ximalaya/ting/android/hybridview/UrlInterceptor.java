package com.ximalaya.ting.android.hybridview;

/** The app's answer to what a page asks for: whether a permission is granted, and a callback run once it is. */
public interface UrlInterceptor {
    boolean shouldIntercept(String permission);

    void dispatchCallback(HybridCallback callback);
}
