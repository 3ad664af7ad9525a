package com.ximalaya.ting.android.hybridview;

/**
 * 用于输出json字符串
 */
public interface JsonSerializable {

}
