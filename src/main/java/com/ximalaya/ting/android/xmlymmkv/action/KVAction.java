package com.ximalaya.ting.android.xmlymmkv.action;

/** Told of each value a store writes or removes. */
public interface KVAction {
    void onPut(String key, Object value);

    void onRemove(String key, Object value);
}
