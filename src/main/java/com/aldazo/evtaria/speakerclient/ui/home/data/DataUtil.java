package com.aldazo.evtaria.speakerclient.ui.home.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;
import com.sdk.orion.bean.HomeQueryInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

/**
 * Keeps the home red dot, latest TTS text and its timestamp in shared prefs, in step with
 * homeQueryInfo.
 */
public class DataUtil {
    /**
     * Once red is set, this flow clears it only for an empty message or error code 701432, never
     * for an older timestamp.
     */
    public static void initTtsMessage(final TTSRedCallBack ttsRedCallBack){
        final TtsRedBean ttsRedBean =new TtsRedBean();
        OrionClient.getInstance().homeQueryInfo(new JsonXYCallback<HomeQueryInfo>() {

            @Override
            public void onSucceed(HomeQueryInfo response) {
                LogUtil.d("DataUtil", "HomeQueryInfo:" + new Gson().toJson(response));
                long requestNewTime = response.getLatestCreateDt();
                long requestOldTime = SimpleSharedPref.getService().homeQueryInfoTime().get();
                // Only a strictly newer timestamp sets red and advances the stored time, so equal
                // times count as already seen.
                if (requestNewTime > requestOldTime) {
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(true);
                    SimpleSharedPref.getService().homeQueryInfoTime().put(requestNewTime);
                    // The message is stored in both branches, so it always follows the server even
                    // when the time is not newer.
                    SimpleSharedPref.getService().homeQueryInfoMessage().put(response.getLatestTTS());
                } else {
                    SimpleSharedPref.getService().homeQueryInfoMessage().put(response.getLatestTTS());
                }
                // Read back from prefs so the reported text matches the stored one; an empty
                // message uses the default prompt and clears red.
                String ttsMessage = SimpleSharedPref.getService().homeQueryInfoMessage().get();
                if (TextUtils.isEmpty(ttsMessage)) {
                    ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
                }
                ttsRedBean.setRed(SimpleSharedPref.getService().homeQueryInfoIsRed().get());
                ttsRedBean.setTtsMessage(ttsMessage);
                ttsRedCallBack.getTTsMessage(ttsRedBean);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                LogUtil.d("DataUtil", "HomeQueryInfo:" + errorCode + msg);
                // On failure the cached message and flag are reported as they are.
                String ttsMessage = SimpleSharedPref.getService().homeQueryInfoMessage().get();
                // Red is read before the fallback check, so this call still reports the stored
                // flag; the clear shows on the next read.
                ttsRedBean.setRed(SimpleSharedPref.getService().homeQueryInfoIsRed().get());
                if (TextUtils.isEmpty(ttsMessage) || errorCode == 701432) {
                    ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
                }
                ttsRedBean.setTtsMessage(ttsMessage);
                ttsRedCallBack.getTTsMessage(ttsRedBean);
            }
        });
    }

    /**
     * Same flow as initTtsMessage, except a timestamp not newer than the stored one clears red.
     */
    public static void  getTtsMessage(final TTSRedCallBack ttsRedCallBack){
        final TtsRedBean ttsRedBean =new TtsRedBean();
        OrionClient.getInstance().homeQueryInfo(new JsonXYCallback<HomeQueryInfo>() {

            @Override
            public void onSucceed(HomeQueryInfo response) {
                long requestNewTime = response.getLatestCreateDt();
                long requestOldTime = SimpleSharedPref.getService().homeQueryInfoTime().get();
                if (requestNewTime > requestOldTime) {
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(true);
                    SimpleSharedPref.getService().homeQueryInfoTime().put(requestNewTime);
                    SimpleSharedPref.getService().homeQueryInfoMessage().put(response.getLatestTTS());
                } else {
                    // Writes back the unchanged stored time.
                    SimpleSharedPref.getService().homeQueryInfoTime().put(requestOldTime);
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
                    SimpleSharedPref.getService().homeQueryInfoMessage().put(response.getLatestTTS());
                }
                String ttsMessage = SimpleSharedPref.getService().homeQueryInfoMessage().get();
                if (TextUtils.isEmpty(ttsMessage)) {
                    ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
                }
                ttsRedBean.setRed(SimpleSharedPref.getService().homeQueryInfoIsRed().get());
                ttsRedBean.setTtsMessage(ttsMessage);
                ttsRedCallBack.getTTsMessage(ttsRedBean);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                String ttsMessage = SimpleSharedPref.getService().homeQueryInfoMessage().get();
                ttsRedBean.setRed(SimpleSharedPref.getService().homeQueryInfoIsRed().get());
                if (TextUtils.isEmpty(ttsMessage) || errorCode == 701432) {
                    ttsMessage = "主人，和小雅的对话记录，可以在这里找到哦。";
                    SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
                }
                ttsRedBean.setTtsMessage(ttsMessage);
                ttsRedCallBack.getTTsMessage(ttsRedBean);
            }
        });
    }

    /**
     * Time 0 makes any positive server timestamp count as newer on the next query.
     */
    public static void clearHomeQueryInfo(){
        SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
        SimpleSharedPref.getService().homeQueryInfoMessage().put("");
        SimpleSharedPref.getService().homeQueryInfoTime().put(0l);
    }
}
