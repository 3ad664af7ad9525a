/*
 * Gson type token for List<OneKeyChannel> that also keeps the OneKeyChannelListCallback passed at
 * construction; that field plays no part in the captured type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;

import java.util.List;

class OneKeyChannelListTypeToken extends TypeToken<List<OneKeyChannel>> {
    final OneKeyChannelListCallback parent;

    OneKeyChannelListTypeToken(OneKeyChannelListCallback parent) {
        this.parent = parent;
    }
}
