/*
 * Hands out one shared Gson, created lazily the first time get() loads the holder class.
 */
package com.sdk.orion.utils;

import com.google.gson.Gson;

/**
 * Describe：JSON
 *
 */
public class GsonSingleton {

    private static class Holder {
        private static final Gson sGson = new Gson();
    }

    public static Gson get() {
        return GsonSingleton.Holder.sGson;
    }
}
