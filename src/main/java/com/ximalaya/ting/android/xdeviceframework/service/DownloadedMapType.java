package com.ximalaya.ting.android.xdeviceframework.service;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Gson type of the stored map of downloaded urls to their files. */
final class DownloadedMapType extends TypeToken<Map<String, String>> {
    final DownloadService service;

    DownloadedMapType(DownloadService service) {
        this.service = service;
    }
}
