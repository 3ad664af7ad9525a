package com.zalrovo.cookie;

import android.content.Context;

/**
 * Cookie store setting. The SDK turns it off; no cookies are kept.
 */
public class DBCookieStore {

    private boolean mEnable = true;

    public DBCookieStore(Context context) {
    }

    public DBCookieStore setEnable(boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public boolean isEnable() {
        return mEnable;
    }
}
