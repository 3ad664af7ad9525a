/*
 * Declares application lifecycle hooks for a module, typed by the IActionRouter subtype that
 * onCreateAction names and onCreate receives.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.listener;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IApplication<T extends IActionRouter> {


    @NonNull
    Class<T> onCreateAction();


    void onCreate(T router);

    void exitApp();

    void initApp();

    void attachBaseContext(Context base);
}
