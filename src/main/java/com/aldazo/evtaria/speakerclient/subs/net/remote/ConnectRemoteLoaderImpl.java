/*
 * Turns an action and its arguments into the intent request fields and passes them, with the
 * callback and its reflected result type, to one ConnectServiceMgr. invoke and invokeList both
 * send a GET and differ only in how the arguments are parsed. invokePost sends the same fields as
 * a form POST, and downloadFile passes straight through.
 */
package com.aldazo.evtaria.speakerclient.subs.net.remote;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.ConnectUtils;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectServiceMgr;
import com.aldazo.evtaria.speakerclient.subs.net.source.IConnectService;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class ConnectRemoteLoaderImpl implements IConnectService {

    /**
     * Holds the Retrofit service created when this loader is built, so a new loader is needed to
     * pick up a newer Retrofit instance.
     */
    private ConnectServiceMgr mServiceApiMgr = new ConnectServiceMgr();

    @Override
    public void downloadFile(String fileUrl, BaseLoadDataCallback<ResponseBody> callback) {
        mServiceApiMgr.downloadFile(fileUrl, callback);
    }

    @Override
    public <T> void invoke(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params) {
        ConnectUtils.ConnectParam param = new ConnectUtils.ConnectParam();
        // The intent, comment and sign read back from param after parsing become the intent,
        // params and sign request fields.
        ConnectUtils.parseUrlParams(param, action, params);
        Type type = callback.getType();
        // The text field always gets the fixed literal shown, and the result type comes from the
        // callback's own generic argument.
        mServiceApiMgr.invoke("nonsense", param.getIntentStr(), param.getCommentStr(), param.getSign(), callback, type);
    }

    @Override
    public <T> void invokePost(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params) {
        ConnectUtils.ConnectParam param = new ConnectUtils.ConnectParam();
        ConnectUtils.parseUrlParams(param, action, params);
        Type type = callback.getType();
        mServiceApiMgr.invokePost("nonsense", param.getIntentStr(), param.getCommentStr(), param.getSign(), callback, type);
    }

    @Override
    public <T> void invokeList(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params) {
        ConnectUtils.ConnectParam param = new ConnectUtils.ConnectParam();
        // Only the parsing step differs from invoke; the request sent is the same GET.
        ConnectUtils.parseUrlListParams(param, action, params);
        Type type = callback.getType();
        mServiceApiMgr.invoke("nonsense", param.getIntentStr(), param.getCommentStr(), param.getSign(), callback, type);
    }
}
