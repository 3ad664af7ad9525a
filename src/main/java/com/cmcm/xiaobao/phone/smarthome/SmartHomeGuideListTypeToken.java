package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SmartHomeGuideListTypeToken extends TypeToken<List<SmartHomeGuideBean>> {

    final SmartHomeGuideCallback owner;

    SmartHomeGuideListTypeToken(SmartHomeGuideCallback owner) {
        this.owner = owner;
    }
}
