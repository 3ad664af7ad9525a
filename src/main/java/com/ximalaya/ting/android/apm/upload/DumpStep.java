/*
 * Names the five upload stages; DumpFileStateTrace stores them as step names and compares against
 * them.
 */
package com.ximalaya.ting.android.apm.upload;

public @interface DumpStep {

    String STEP_COMPRESS = "compress"; //压缩

    String STEP_GET_UPLOAD_KEY = "logupload"; //获取key

    String STEP_GET_TOKEN = "token"; //获取token

    String STEP_UPLOAD_BLOCK = "block"; //分块上传

    String STEP_MERGE_BLOCK = "merge"; //合并分块

}
