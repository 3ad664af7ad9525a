/*
 * Turns a request object into a signed call handed to CmConnectServiceMgr. The object is
 * serialized to JSON with Gson, and a JSON block of common client fields is built. Both are signed
 * together with the app secret before the GET or POST is queued. Each loader owns its own Gson and
 * its own CmConnectServiceMgr, created once in the constructor.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.remote;

import com.google.gson.Gson;
import com.cmcm.xiaobao.phone.smarthome.http2.Config;
import com.cmcm.xiaobao.phone.smarthome.http2.source.CmConnectServiceMgr;
import com.cmcm.xiaobao.phone.smarthome.http2.source.ICmConnectService;
import com.cmcm.xiaobao.phone.smarthome.http2.source.LoadDataCallback;

import okhttp3.ResponseBody;

public class CmRemoteLoader implements ICmConnectService {

    private Gson gson;
    private CmConnectServiceMgr mServiceApiMgr;

    public CmRemoteLoader() {
        gson = new Gson();
        mServiceApiMgr = new CmConnectServiceMgr();
    }

    @Override
    public void downloadFile(String fileUrl, LoadDataCallback<ResponseBody> callback) {
        // do nothing
    }

    @Override
    public <T> void invoke(final LoadDataCallback<T> callback, String url, Object param) {
        String dataJson = "{}";
        // A null param is sent as an empty JSON object, so the sign is computed over "{}" followed
        // by the params JSON and the secret.
        if (param == null) {
            dataJson = "{}";
        } else {
            dataJson = gson.toJson(param);
        }
        // params is rebuilt on every call and carries a time value, so the sign differs from one
        // request to the next even for the same data.
        String params = ServiceApiInvokeTool.getCommentArguments();
        String finalSign = ServiceApiInvokeTool.getSign(dataJson, params);
        mServiceApiMgr.invoke(url, dataJson, params, Config.getInstance().getApp_id(),
                finalSign,callback);
    }

    @Override
    public <T> void invokePost(LoadDataCallback<T> callback, String url, Object param){
        String dataJson ;
        if (param == null) {
            dataJson = "{}";
        } else {
            dataJson = gson.toJson(param);
        }
        String params = ServiceApiInvokeTool.getCommentArguments();
        String finalSign = ServiceApiInvokeTool.getSign(dataJson, params);
        mServiceApiMgr.invokePost(url, dataJson, params, Config.getInstance().getApp_id(),
                finalSign,callback);
    }
}
