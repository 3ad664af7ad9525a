package com.ximalaya.ting.android.xmlymmkv.storage;

import android.content.Context;

/** A named key-value store registered with the MMKV registry, which starts the cross-process receiver for it. */
public abstract class KVStorage extends MmkvRegistry {
    public KVStorage(Context context) {
        super(context);
    }
}
