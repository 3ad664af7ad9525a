/*
 * Translates numeric control-action codes, carried as strings such as "3" or "16", into command
 * names. setDomainIntent writes a domain and intent into a caller-supplied ActionValue,
 * getPlayMode turns the three play-mode codes into mode words, and getCmd returns an intent name
 * alone. The three static methods share no state and can be called in any order. Their tables
 * overlap but do not match, so one code can yield different intents: "2" gives app_key_set_command
 * from setDomainIntent but app_key_set_volume from getCmd.
 */
package com.sdk.orion.utils;

import android.text.TextUtils;

import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * Describe：透传controlAction里domain和intent
 *
 */
public class InverseControlDomainUtil {

    /**
     * 获取domain和intent
     */
    public static void setDomainIntent(String originValue, Slots.InverseControlAction.ActionValue resultValue) {
        // Mutates resultValue in place and returns nothing. A null originValue makes the string
        // switch throw NullPointerException. Any code without a case, such as "25", "26", "40" or
        // "41", leaves resultValue unchanged.
        switch (originValue) {
            case "3"://播放（domain 和 intent）
                // Play is the only case that keeps values the caller already set. Domain falls
                // back to music, and source and sub_source fall back to "0", only when they are
                // empty, while intent is always overwritten.
                if (TextUtils.isEmpty(resultValue.domain)) {
                    resultValue.domain = "music";
                }
                resultValue.intent = "app_key_play";
                if (TextUtils.isEmpty(resultValue.source)) {
                    resultValue.source = "0";
                }
                if (TextUtils.isEmpty(resultValue.sub_source)) {
                    resultValue.sub_source = "0";
                }
                break;

            // Every case from here on overwrites both domain and intent unconditionally and leaves
            // source and sub_source untouched.
            case "0"://暂停
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_pause";
                break;

            case "1"://继续播放
                resultValue.domain = "multimedia_command";
                resultValue.intent = "app_key_continue_play";
                break;

            case "4"://下一首
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_next";
                break;

            case "5"://上一首
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_previous";
                break;

            case "23"://向前播放相对时间(多媒体专属命令)
                resultValue.domain = "multimedia_command";
                resultValue.intent = "app_key_play_forward_relatively";
                break;

            case "24"://向后播放相对时间(多媒体专属命令)
                resultValue.domain = "multimedia_command";
                resultValue.intent = "app_key_play_backword_relatively";
                break;

            case "11"://设置播报语速
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_set_tts_speed";
                break;

            // Codes 8, 9 and 10 share one intent. The mode itself is told apart by getPlayMode,
            // which maps the same three codes to single, order and random.
            case "8"://设置、播放模式(多媒体专属命令)
            case "9":
            case "10":
                resultValue.domain = "multimedia_command";
                resultValue.intent = "app_key_set_play_mode";
                break;
            // Codes 2, 14 and 15 fall through to one generic set-command intent, so after this
            // call domain and intent alone no longer separate them.
            case "2"://设置音量、分贝等
            case "14":
            case "15":
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_set_command";
                break;

            // FM（domain 和 intent）
            case "17"://播放FM收藏（FM）
                resultValue.domain = "fm";
                resultValue.intent = "app_key_play_collection";
                break;

            // Code 20 reuses the intent name app_key_play from code 3 but under the fm domain, so
            // the domain is what distinguishes the two.
            case "20":
                resultValue.domain = "fm";
                resultValue.intent = "app_key_play";
                break;

            //音乐（domain 和 intent）
            case "16"://播放音乐收藏（音乐）
                resultValue.domain = "music";
                resultValue.intent = "app_key_play_collection";
                break;

            case "18"://播放云音乐
                resultValue.domain = "music";
                resultValue.intent = "app_key_play_cloud_music";
                break;

            case "19"://升级
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_update";
                break;

            case "22"://播放音频
                resultValue.domain = "sound_player";
                resultValue.intent = "app_key_play_sound";
                break;

            case "6"://打开麦克风
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_mic_on";
                break;

            case "7"://关闭麦克风
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_mic_off";
                break;
            case "12"://关机
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_power_off";
                break;
            case "21"://开机
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_power_on";
                break;
            case "13"://文本查询
                resultValue.domain = "general_command";
                resultValue.intent = "app_key_text_query";
                break;
        }
    }

    /**
     * Returns the empty string, not null, for any code other than 8, 9 or 10. A null value throws
     * NullPointerException from the switch.
     */
    public static String getPlayMode(String value) {
        String mode;
        switch (value) {
            case "8":
                mode = "single";
                break;
            case "9":
                mode = "order";
                break;
            case "10":
                mode = "random";
                break;
            default:
                mode = "";
        }
        return mode;
    }

    /**
     * Returns only an intent name, with no domain. Unlike setDomainIntent, any unlisted code
     * throws IllegalStateException rather than being ignored. Some codes map differently: "3"
     * gives app_key_play_fm here but app_key_play there.
     */
    public static String getCmd(String value){
        switch (value) {
            case "0":
                return "app_key_pause";
            case "1":
                return "app_key_continue_play";
            case "2":
                return "app_key_set_volume";
            case "3":
                return "app_key_play_fm";
            case "4":
                return "app_key_next";
            case "5":
                return "app_key_previous";
            case "6":
                return "app_key_mic_on";
            case "7":
                return "app_key_mic_off";
            case "8":
                return "app_key_set_play_mode";
            case "9":
                return "app_key_set_play_mode";
            case "10":
                return "app_key_set_play_mode";
            case "11":
                return "app_key_set_tts_speed";
            case "12":
                return "app_key_power_off";
            case "13":
                return "app_key_text_query";
            case "14":
                return "app_key_set_command";
            case "15":
                return "app_key_set_command";
            case "16":
                // Codes 16 and 17 depend on the speaker mode. When any of the six OrionSpeakerMode
                // checks is true, the intent gets a _music or _fm suffix; otherwise both fall back
                // to the shared app_key_play_collection, which setDomainIntent always uses.
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                        || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                        || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
                    return "app_key_play_collection_music";
                } else {
                    return "app_key_play_collection";
                }
            case "17":
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                        || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                        || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
                    return "app_key_play_collection_fm";
                } else {
                    return "app_key_play_collection";
                }
            case "18":
                return "app_key_play_cloud_music";
            case "19":
                return "app_key_update";
            case "20":
                return "app_key_play";
            case "21":
                return "app_key_power_on";
            case "22":
                return "app_key_play_sound";
            case "23":
                return "app_key_play_forward_relatively";
            case "24":
                return "app_key_play_backword_relatively";
            // Codes 25, 26, 40 and 41 exist only in this method; setDomainIntent has no case for
            // them.
            case "25":
                return "app_key_play_collection_children_song";
            case "26":
                return "app_key_play_collection_children_story";
            case "40":
                return "app_key_play_music";
            case "41":
                return "app_key_play_children_song";
            default:
                // The message echoes the rejected code, for example "Unexpected value: 99".
                throw new IllegalStateException("Unexpected value: " + value);
        }
    }
}
