/*
 * Subclasses Gson's TypeToken to capture VIPAudiobookCssModel as a type for Gson deserialization.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCssModel;

class VipAudiobookCssModelToken extends TypeToken<VIPAudiobookCssModel> {
    VipAudiobookCssModelToken() {
    }
}
