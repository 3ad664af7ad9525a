/*
 * Process-wide singleton that caches the music, FM and child sections of the beginner info list.
 * The sections are filled from a JSON string or a parsed bean through setBeginnerInitBean, or by
 * loadBeginnerList, which fetches the list from OrionClient, stores the three sections, saves the
 * whole response as JSON under beginnerListInfo in shared prefs, then calls the callback. The
 * getters return null until one of these paths has run with non-null data.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.api;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

public class BeginnerInfoListApi {

    private BeginnerInfoListBean.MusicBean mBeginnerMusicBean; // 初始化信息
    private BeginnerInfoListBean.FmBean mBeginnerFmBean; // 初始化信息
    private BeginnerInfoListBean.ChildBean mBeginnerChildBean; // 初始化信息

    private BeginnerInfoListApi() {
    }

    public static BeginnerInfoListApi getInstance() {
        return ProviderHolder.M_INSTANCE;
    }

    public BeginnerInfoListBean.MusicBean getMusicBean() {
        return mBeginnerMusicBean;
    }

    public BeginnerInfoListBean.FmBean getFmBean() {
        return mBeginnerFmBean;
    }

    public BeginnerInfoListBean.ChildBean getChildBean() {
        return mBeginnerChildBean;
    }

    /**
     * Bad JSON is caught and logged, leaving the cached sections as they were; a null string
     * parses to null, which the bean overload ignores.
     */
    public void setBeginnerInitBean(String bean) {
        try {
            setBeginnerInitBean(new Gson().fromJson(bean, BeginnerInfoListBean.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBeginnerInitBean(BeginnerInfoListBean bean){
        // A null bean keeps the old sections, while a non-null bean replaces all three, even with
        // nulls.
        if(bean != null){
            mBeginnerMusicBean = bean.getMusic();
            mBeginnerFmBean = bean.getFm();
            mBeginnerChildBean = bean.getChild();
        }
    }

    public void loadBeginnerList(BeginnerListCallback callback) {
        OrionClient.getInstance().getBeginnerInfoList(new JsonXYCallback<BeginnerInfoListBean>() {
            @Override
            public void onSucceed(BeginnerInfoListBean beginnerInfoListBean) {
                Log.v("test_wifi_connect", "loadBeginnerList : " + new Gson().toJson(beginnerInfoListBean));
                // A null response leaves the cache and prefs untouched, yet the callback still
                // gets onSucceed.
                if (beginnerInfoListBean != null) {
                    mBeginnerMusicBean = beginnerInfoListBean.getMusic();
                    mBeginnerFmBean = beginnerInfoListBean.getFm();
                    mBeginnerChildBean = beginnerInfoListBean.getChild();

                    SimpleSharedPref.getService().beginnerListInfo().put(new Gson().toJson(beginnerInfoListBean));
                }
                if (callback != null) {
                    callback.onSucceed();
                }
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                if (callback != null) {
                    callback.onFailed(errorCode, errMsg);
                }
            }
        });
    }

    public interface BeginnerListCallback{
        void onSucceed();
        void onFailed(int code, String message);
    }

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and the JVM
     * makes that class initialisation thread-safe.
     */
    private static class ProviderHolder {
        private static final BeginnerInfoListApi M_INSTANCE = new BeginnerInfoListApi();
    }

}
