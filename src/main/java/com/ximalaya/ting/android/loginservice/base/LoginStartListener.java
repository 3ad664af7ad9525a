package com.ximalaya.ting.android.loginservice.base;

/** Told when a login flow starts. */
public interface LoginStartListener {
    void onLoginStart();
}
