package com.ximalaya.ting.android.upload.http;

/** An upload policy the host app may set on the config; the uploader reads none of it. */
public interface UploadPolicy {
}
