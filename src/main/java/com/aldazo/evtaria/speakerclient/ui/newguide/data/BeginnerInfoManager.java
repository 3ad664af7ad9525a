/*
 * Holds the latest beginner info, split into music, fm and child, as one shared instance. Data
 * comes either from the network through fetchBeginnerInfo, whose callback writes the fields
 * directly, or from cached JSON through loadFromJson. Each getter returns whatever was last set
 * and is null before any load.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.data;

import com.google.gson.Gson;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.orion.OrionClient;

public class BeginnerInfoManager {
    public BeginnerInfoListBean.FmBean getFm() {
        return fm;
    }

    public BeginnerInfoListBean.MusicBean getMusic() {
        return music;
    }

    public interface BeginnerInfoListener {
        void onSucceed();

        void onFailed(int code, String msg);
    }

    BeginnerInfoListBean.MusicBean music;
    BeginnerInfoListBean.ChildBean child;
    BeginnerInfoListBean.FmBean fm;
    /**
     * The instance is created on the first getInstance call, and JVM class initialization makes
     * sure only one is built.
     */
    private static class InstanceHolder {
        private static final BeginnerInfoManager INSTANCE = new BeginnerInfoManager();
    }

    private BeginnerInfoManager() {

    }

    public static BeginnerInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public BeginnerInfoListBean.ChildBean getChild() {
        return child;
    }

    /**
     * If the JSON cannot be parsed, the stack trace is printed and the current values stay.
     */
    public void loadFromJson(String json) {
        try {
            setBeginnerInfo(new Gson().fromJson(json, BeginnerInfoListBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument changes nothing. Otherwise all three fields are replaced, even with null
     * sections.
     */
    public void setBeginnerInfo(BeginnerInfoListBean mBeginnerInfoList) {
        if (mBeginnerInfoList != null) {
            music = mBeginnerInfoList.getMusic();
            fm = mBeginnerInfoList.getFm();
            child = mBeginnerInfoList.getChild();
        }
    }

    /**
     * The request is asynchronous, and the fields change only when the callback runs.
     */
    public void fetchBeginnerInfo(BeginnerInfoListener listener) {
        OrionClient.getInstance().getBeginnerInfoList(
                new BeginnerInfoCallback(this, listener));
    }
}
