/*
 * Gson type token for List<SmartBindState>. Subclassing it keeps the generic list type, so
 * fromJson builds typed elements.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import com.cmcm.xiaobao.phone.smarthome.model.SmartBindState;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用于BindStateCallBack中解析json字符串所用类
 */
class BindStateListTypeToken extends TypeToken<List<SmartBindState>> {
    final BindStateCallBack owner;

    BindStateListTypeToken(BindStateCallBack owner) {
        this.owner = owner;
    }
}
