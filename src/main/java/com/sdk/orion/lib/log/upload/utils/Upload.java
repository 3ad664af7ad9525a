/*
 * Integer codes for when an upload runs: on start, in background, in front; UploadType has source
 * retention only.
 */
package com.sdk.orion.lib.log.upload.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Upload {
    int ON_START = 0; // 启动时
    int ON_BACKGROUD = 1;
    int ON_FRONT = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface UploadType {

    }
}
