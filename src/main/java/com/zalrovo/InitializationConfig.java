/*
 * Holds the context and the two stores handed to NoHttp.initialize; it is built once through
 * Builder and is read-only afterwards. Builder records the context when it is created and the
 * optional stores through chained setters, and build copies them into the config.
 */
package com.zalrovo;

import android.content.Context;

import com.zalrovo.cache.DBCacheStore;
import com.zalrovo.cookie.DBCookieStore;

/**
 * Settings of the network layer: application context, cache store, cookie store.
 */
public class InitializationConfig {

    private final Context mContext;
    private final DBCacheStore mCacheStore;
    private final DBCookieStore mCookieStore;

    private InitializationConfig(Builder builder) {
        mContext = builder.context;
        mCacheStore = builder.cacheStore;
        mCookieStore = builder.cookieStore;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return mContext;
    }

    public DBCacheStore getCacheStore() {
        return mCacheStore;
    }

    public DBCookieStore getCookieStore() {
        return mCookieStore;
    }

    public static class Builder {
        private final Context context;
        private DBCacheStore cacheStore;
        private DBCookieStore cookieStore;

        private Builder(Context context) {
            // Prefers the application context so that the config, which NoHttp keeps in a static
            // field, does not hold on to an Activity; falls back to the given context when
            // getApplicationContext returns null.
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        /**
         * Optional: a store that is never set stays null in the built config.
         */
        public Builder cacheStore(DBCacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public Builder cookieStore(DBCookieStore cookieStore) {
            this.cookieStore = cookieStore;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
