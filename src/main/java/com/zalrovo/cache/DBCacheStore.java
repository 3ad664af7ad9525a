package com.zalrovo.cache;

import android.content.Context;

/**
 * Response cache setting. The SDK turns it off; responses are never cached.
 */
public class DBCacheStore {

    private boolean mEnable = true;

    public DBCacheStore(Context context) {
    }

    public DBCacheStore setEnable(boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public boolean isEnable() {
        return mEnable;
    }
}
