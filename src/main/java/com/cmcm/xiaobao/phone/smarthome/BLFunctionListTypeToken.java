/*
 * Subclasses Gson's TypeToken so getType() keeps the full List<BLFunctionBean> type for parsing;
 * the owner callback is only stored.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BLFunctionListTypeToken extends TypeToken<List<BLFunctionBean>> {

    final BLActionDataCallback owner;

    BLFunctionListTypeToken(BLActionDataCallback owner) {
        this.owner = owner;
    }
}
