package com.sylador.ting.android.framework.smartdevice.listener;

/** Told when a started fragment finishes, with the fragment's class, its fid and its result data. */
public interface IFragmentFinish {
    void onFinishCallback(Class<?> cls, int fid, Object... params);
}
