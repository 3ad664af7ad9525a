/*
 * Gson TypeToken subclass that gives VIPAudiobookStyleModel as the type to deserialize into.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookStyleModel;

class VipAudiobookStyleType extends TypeToken<VIPAudiobookStyleModel> {
}
