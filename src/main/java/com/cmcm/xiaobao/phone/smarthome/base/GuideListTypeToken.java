/*
 * Gson type token for List<SmartHomeGuideBean>. Its subclass keeps the generic element type for
 * the fromJson call in GuideCheckCallBack.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用于GuideCheckCallBack中解析json字符串所用类
 */
class GuideListTypeToken extends TypeToken<List<SmartHomeGuideBean>> {
    final GuideCheckCallBack owner;

    GuideListTypeToken(GuideCheckCallBack owner) {
        this.owner = owner;
    }
}
