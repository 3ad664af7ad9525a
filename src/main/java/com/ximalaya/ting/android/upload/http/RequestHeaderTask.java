/*
 * A ParamMap.EntryConsumer that sets each header entry on the builder of an asynchronous upload
 * request, using the value's toString as the header text.
 */
package com.ximalaya.ting.android.upload.http;

import com.ximalaya.ting.android.upload.util.ParamMap;

import okhttp3.Request;

/** Copies each header of the map onto an asynchronous request. */
class RequestHeaderTask implements ParamMap.EntryConsumer {
    final UploadHttpClient client;
    final Request.Builder builder;

    RequestHeaderTask(UploadHttpClient client, Request.Builder builder) {
        this.client = client;
        this.builder = builder;
    }

    @Override
    public void accept(String key, Object value) {
        // header replaces an earlier value of the same name, so the last entry for a key wins;
        // values must be non-null.
        builder.header(key, value.toString());
    }
}
