/*
 * Base class for disk caches tied to one url: subclasses store a string, read it back, and report
 * whether an entry exists.
 */
package com.aldazo.evtaria.speakerclient.m.cache;

/**
 * 网络数据文件化缓存抽象类
 */
public abstract class ADataDiskCache {

    /**
     * the url
     */
    String mUrl;

    ADataDiskCache(String url) {
        mUrl = url;
    }

    public abstract void saveToCache(String content);


    public abstract String getFromCache();

    public abstract boolean isCache();
}
