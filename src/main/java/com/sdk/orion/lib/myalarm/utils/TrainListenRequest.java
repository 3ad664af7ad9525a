/*
 * Builds GET requests to the train-listen service and hands them to the Ximalaya CommonRequest,
 * whose success hook parses the JSON body with Gson into a bean for the caller's IDataCallBack.
 * Both request methods take their base address from getXYUrl and append their own path, so the
 * environment choice applies to every call.
 */
package com.sdk.orion.lib.myalarm.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.sdk.orion.lib.myalarm.bean.AlarmSmokeTabAlbumBean;
import com.sdk.orion.lib.myalarm.bean.AlarmSmokeTabBean;
import com.sdk.orion.ui.baselibrary.utils.DeviceUtils;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class TrainListenRequest {

    private final static String DEV_URL = "https://api.pre.service.example/api-pre/train_listen";
    private final static String RELEASE_URL = "https://api.service.example/app/train_listen";

    /**
     * Requests the tab list for tabId, sending device and account identity from Constant and
     * DeviceUtils along with the tab; the parsed result or an error reaches callback.
     */
    public static void getAlarmSmokeTab(String tabId, IDataCallBack<AlarmSmokeTabBean> callback) {
        AppMethodBeat.i(47757);
        String url = getXYUrl() + "/get_tab_list";

        Map<String, String> maps = new HashMap<>();
        maps.put("client_os_type", "2");
        maps.put("sn", Constant.getSpeakerSn());
        maps.put("deviceId", DeviceUtils.getDeviceId());
        maps.put("access_token", Constant.getAccessToken());
        // Appending an empty string turns the user id into text, whatever its numeric type.
        maps.put("user_id", Constant.getUserID()+"");
        maps.put("productId", Constant.getProductId(0));
        maps.put("tab_id", tabId);

        // The IRequestCallBack converts the raw response text into the bean; success declares
        // throws Exception, so a Gson parsing failure propagates out of it rather than being
        // caught here.
        CommonRequest.baseGetRequest(url, maps, callback, new BaseRequest.IRequestCallBack<AlarmSmokeTabBean>() {
            @Override
            public AlarmSmokeTabBean success(String response) throws Exception {
                AppMethodBeat.i(47750);
                AlarmSmokeTabBean bean = new Gson().fromJson(response, AlarmSmokeTabBean.class);
                AppMethodBeat.o(47750);
                return bean;
            }
        });
        AppMethodBeat.o(47757);
    }

    /**
     * Fetches one page of a tab's data; unlike getAlarmSmokeTab it sends only tab_id, page and
     * size, with no device or account fields.
     */
    public static void getAlarmSmokeTabList(int tabId, int page, int size, IDataCallBack<AlarmSmokeTabAlbumBean> callback) {
        AppMethodBeat.i(47758);
        String url = getXYUrl() + "/get_tab_data";

        Map<String, String> maps = new HashMap<>();
        maps.put("tab_id", tabId + "");
        maps.put("page", page + "");
        maps.put("size", size + "");

        CommonRequest.baseGetRequest(url, maps, callback, new BaseRequest.IRequestCallBack<AlarmSmokeTabAlbumBean>() {
            @Override
            public AlarmSmokeTabAlbumBean success(String response) throws Exception {
                AppMethodBeat.i(47753);
                AlarmSmokeTabAlbumBean bean = new Gson().fromJson(response, AlarmSmokeTabAlbumBean.class);
                AppMethodBeat.o(47753);
                return bean;
            }
        });
        AppMethodBeat.o(47758);
    }

    /**
     * Public, so other code can build URLs on the same host; it logs the current environment on
     * each call.
     */
    public static String getXYUrl() {
        AppMethodBeat.i(47760);
        Log.d("TrainListenRequest", "getXYUrl env:"+Constant.getEnvironment());
        // The system property train.listen.url replaces the host (e.g. a stand-in on this machine);
        // else environment 0 selects the pre-release host, and any other value selects release.
        String url = System.getProperty("train.listen.url", Constant.getEnvironment() == 0 ? DEV_URL : RELEASE_URL);
        AppMethodBeat.o(47760);
        return url;
    }
}
