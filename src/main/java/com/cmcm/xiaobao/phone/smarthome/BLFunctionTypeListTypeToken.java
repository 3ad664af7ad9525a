/*
 * Subclasses Gson's TypeToken so getType() keeps the full List<BLFunctionType> type for parsing;
 * the owner callback is only stored.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BLFunctionTypeListTypeToken extends TypeToken<List<BLFunctionType>> {

    final BLActionDataCallback owner;

    BLFunctionTypeListTypeToken(BLActionDataCallback owner) {
        this.owner = owner;
    }
}
