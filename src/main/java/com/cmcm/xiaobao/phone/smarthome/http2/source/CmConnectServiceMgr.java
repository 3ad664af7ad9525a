/*
 * Creates Retrofit calls for CmService, writes a diagnostic log entry before each one, and queues
 * it asynchronously. A CmEnqueueCallback turns each reply into LoadDataCallback results. All three
 * methods follow the same steps: build the call, decode its URL for the log, log network and
 * speaker state, then enqueue.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.source;

import com.cmcm.xiaobao.phone.smarthome.http2.ResponseBean;
import com.cmcm.xiaobao.phone.smarthome.http2.RetrofitMgr;
import com.cmcm.xiaobao.phone.smarthome.http2.remote.CmService;
import com.zalrovo.tools.NetUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import retrofit2.Call;

public class CmConnectServiceMgr {
    private CmService mServiceApi = null;

    public CmConnectServiceMgr() {
        // The service proxy is built once per manager from what RetrofitMgr supplies at
        // construction time and is never reassigned, so picking up a different one takes a new
        // manager.
        mServiceApi = RetrofitMgr.getIns().create(CmService.class);
    }

    public <T> void invoke(String inf_url, Map<String, String> map, String appid, String signfinal,LoadDataCallback<T> callback) {
        Call<ResponseBean> call = mServiceApi.invoke(inf_url, map, appid, signfinal);

        String urlStr = "";
        try {
            // call.request() only builds the request without sending it. The whole URL, query
            // included, is decoded so that map values read plainly in the log.
            urlStr = URLDecoder.decode(call.request().url().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GrabLogUtils.write("request---" + urlStr + "--->will start");
        GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  " + "getDnsServers = " + NetUtils.getDnsServers()
                + "   " + "speakerSn: " + Constant.speakerSn + "   " + "speakerid: " + Constant.getSpeakerId() + "  " +
                "   " + "romVersion: " + Constant.getRomVersion() + "  "
                + "   " + "speakerVersion: " + Constant.getSpeakerVersion() + "  ");

        call.enqueue(new CmEnqueueCallback<>(callback));
    }

    public <T> void invoke(String inf_url, String data, String param, String appid, String signfinal, LoadDataCallback<T> callback) {
        Call<ResponseBean> call = mServiceApi.invoke(inf_url, data, param, appid, signfinal);

        String urlStr = "";
        try {
            // The query is dropped before logging, so data, params, appid and sign stay out of the
            // log line and only the endpoint is written.
            urlStr = URLDecoder.decode(call.request().url().newBuilder().query(null).build().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GrabLogUtils.write("request---" + urlStr + "--->will start");
        GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  " + "getDnsServers = " + NetUtils.getDnsServers()
                + "   " + "speakerSn: " + Constant.speakerSn + "   " + "speakerid: " + Constant.getSpeakerId() + "  " +
                "   " + "romVersion: " + Constant.getRomVersion() + "  "
                + "   " + "speakerVersion: " + Constant.getSpeakerVersion() + "  ");

        // enqueue returns at once, and the outcome reaches the callback only through
        // CmEnqueueCallback.
        call.enqueue(new CmEnqueueCallback<>(callback));
    }

    public <T> void invokePost(String inf_url, String data, String param, String appid, String signfinal, LoadDataCallback<T> callback) {
        Call<ResponseBean> call = mServiceApi.invokePost(inf_url, data, param, appid, signfinal);

        String urlStr = "";
        try {
            // For POST the fields travel in the form body, so the logged URL holds only the
            // endpoint plus any query that inf_url itself carries.
            urlStr = URLDecoder.decode(call.request().url().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GrabLogUtils.write("request---" + urlStr + "--->will start");
        GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  " + "getDnsServers = " + NetUtils.getDnsServers()
                + "   " + "speakerSn: " + Constant.speakerSn + "   " + "speakerid: " + Constant.getSpeakerId() + "  " +
                "   " + "romVersion: " + Constant.getRomVersion() + "  "
                + "   " + "speakerVersion: " + Constant.getSpeakerVersion() + "  ");

        call.enqueue(new CmEnqueueCallback<>(callback));
    }

}
