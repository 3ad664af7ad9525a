package com.ximalaya.ting.android.hybridview;

/** Tells the container whether the app is ready for its pages (the user is logged in). */
public interface ReadyChecker {
    boolean isReady();
}
