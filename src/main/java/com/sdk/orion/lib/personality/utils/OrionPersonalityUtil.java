/*
 * Fetches the current personality configuration and keeps one shared text-to-speech player. On
 * success, a fetch stores the configuration through Constant and posts its avatar as a
 * PersonalHeadViewEvent on the default EventBus.
 */
package com.sdk.orion.lib.personality.utils;

import android.content.Context;
import android.media.AudioManager;

import com.cm.speech.tts.TTSPlayer;
import com.sdk.orion.bean.PersonalityCurrentBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.personality.event.PersonalHeadViewEvent;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import org.greenrobot.eventbus.EventBus;

public class OrionPersonalityUtil {
    /**
     * Created lazily by getTtsSynthesizer and kept for the life of the process.
     */
    private static TTSPlayer ttsSynthesizer;

    /**
     * 获取当前的个性化配置信息
     */
    public static void getCurrentPersonality() {
        // Null data or null info is ignored, as are failures, so subscribers hear nothing unless
        // the fetch succeeds.
        OrionClient.getInstance().getPersonalityCurrConf(new JsonXYCallback<PersonalityCurrentBean>() {
            @Override
            public void onSucceed(PersonalityCurrentBean data) {
                if (data != null && data.getInfo() != null) {
                    Constant.saveTempPersonalityBean(data.getInfo());
                    EventBus.getDefault().post(new PersonalHeadViewEvent(data.getInfo().getAvatar1()));

                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Built once from the application context on the music stream. Later calls return the same
     * instance, whatever context they pass.
     */
    public static TTSPlayer getTtsSynthesizer(Context context) {
        if (ttsSynthesizer == null) {
            ttsSynthesizer = new TTSPlayer.Builder(context.getApplicationContext())
                    .setSpeechRole("20")
                    .setSpeechRate("5")
                    .setStreamType(AudioManager.STREAM_MUSIC).build();
        }
        return ttsSynthesizer;
    }

}
