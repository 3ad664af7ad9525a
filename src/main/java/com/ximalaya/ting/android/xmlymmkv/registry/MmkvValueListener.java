package com.ximalaya.ting.android.xmlymmkv.registry;

/** Hears of a value saved, deleted or updated under its key, and which process changed it. */
public interface MmkvValueListener {
    void onValueChanged(String key, Object value, int pid);
}
