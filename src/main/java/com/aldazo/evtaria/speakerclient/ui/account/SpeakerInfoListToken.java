package com.aldazo.evtaria.speakerclient.ui.account;

import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.ArrayList;

/**
 * 音箱信息列表类型
 *
 * @see TypeToken
 */
class SpeakerInfoListToken extends TypeToken<ArrayList<SpeakerInfo>> {
}
