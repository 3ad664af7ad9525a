package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import okhttp3.OkHttpClient;

/**
 * <p>
 *   xlog 配置
 */
public interface LogConfig {
    /**
     * 获取 http client
     * */
    OkHttpClient getHttpClient();

    /**
     * 获取 global
     * */
    Global getGlobal() throws Exception;

    /**
     * 获取是否 Debug 模式
     * */
    boolean isDebug();
    /**
     * 获取 appKey
     * */
    String getAppKey();
}
