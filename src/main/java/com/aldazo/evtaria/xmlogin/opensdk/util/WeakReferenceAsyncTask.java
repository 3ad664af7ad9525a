/*
 * Base class for MyAsyncTask subclasses that hold their target only through a weak reference, so
 * getReferenceObject can return null once the target is collected and callers must check for that.
 */
package com.aldazo.evtaria.xmlogin.opensdk.util;

import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;

import java.lang.ref.WeakReference;

/**
 * 防止持有的Activity或者Fragment等内存泄露
 */
public abstract class WeakReferenceAsyncTask<T, Params, Progress, Result> extends MyAsyncTask<Params, Progress, Result> {
    private WeakReference<T> mWeakReference;

    public WeakReferenceAsyncTask(T target) {
        mWeakReference = new WeakReference<>(target);
    }

    protected T getReferenceObject() {
        return mWeakReference == null ? null : mWeakReference.get();
    }
}
