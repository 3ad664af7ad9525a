package com.ximalaya.ting.android.xmlogmanager.uploadlog;

/**
 * 标记接口
 */
public interface LogMarker {
}
