package com.aldazo.evtaria.speakerclient.sharedpref.core;

/**
 * 字段配置类
 */
public interface Call<T> {
    /**
     * 设置字段key
     *
     * @param key 字段key
     * @return   当前配置类
     */
    Call<T> setKey(String key);

    /**
     * 获取字段
     * @return 当前字段
     */
    T get();

    /**
     * 设置字段
     * @param value 字段value
     */
    void put(T value);
}
