package com.ximalaya.ting.android.xmlymmkv.component;

/**
 * 空实现
 */

class EmptyHolder {
}
