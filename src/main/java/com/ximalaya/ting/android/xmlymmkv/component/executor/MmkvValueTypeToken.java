package com.ximalaya.ting.android.xmlymmkv.component.executor;

import com.google.gson.reflect.TypeToken;

/**
 * 说明：获取原始类型
 */
final class MmkvValueTypeToken extends TypeToken {
}
