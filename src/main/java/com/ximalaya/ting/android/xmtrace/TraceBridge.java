package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmtrace.model.UploadEvent;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 打点桥接类.
 */
public interface TraceBridge {

    /**
     * 单次发送打点数据.
     *
     * @param category  category.
     * @param action    action.
     * @param valueJson json.
     */
    void logEvent(String category, String action, String valueJson);


    /**
     * 单次发送打点数据.
     *
     * @param category category.
     * @param action   action.
     * @param label    label.
     */
    void uploadEvent(String category, String action, String label,UploadEvent uploadEvent);

    /**
     * 单次发送打点数据.
     *
     * @param category category.
     * @param action   action.
     * @param params   params.
     */
    void logEventWithParams(String category, String action, Map<String, Object> params);

    /**
     * 单次发送打点数据.
     * <p>
     * @param category category.
     * @param action   action.
     * @param valueJson  valueJson.
     */
    void logTrace(String category, String action, String valueJson);

    /**
     * 单次发送打点数据.
     *
     * @param value value.
     */
    @Deprecated
    void logMessage(String value);

    /**
     * 检查是否开启.
     *
     * @return boolean.
     */
    boolean isEnabled();

    /**
     * 获取配置参数.
     *
     * @return Map.
     */
    Map<String, String> getConfig();

    /**
     * 获取 OkHttpClient 对象
     *
     * @param from 调用来源
     */
    OkHttpClient getHttpClient(String from);

    /**
     * 开启打点.
     */
    boolean open();

    /**
     * 获取版本.
     *
     * @return sdk版本.
     */
    int getSdkVersion();

    /**
     * 记录耗时.
     *
     * @param mills    mills.
     * @param funcName funcName.
     */
    void logDelay(long mills, String funcName);
}
