/*
 * Abstract KVStorage subclass that only hands the Context to its parent constructor.
 */
package com.ximalaya.ting.android.xmlymmkv.base;

import android.content.Context;

import com.ximalaya.ting.android.xmlymmkv.storage.KVStorage;

public abstract class BaseKVStore extends KVStorage {

    public BaseKVStore(Context context) {
        super(context);
    }
}
