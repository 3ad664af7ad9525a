/*
 * Request operations shared by the repository and the remote loader: three intent calls that take
 * an action and arguments, plus a file download.
 */
package com.aldazo.evtaria.speakerclient.subs.net.source;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;

import okhttp3.ResponseBody;

public interface IConnectService {
    <T> void invoke(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params);

    <T> void invokePost(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params);

    <T> void invokeList(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params);

    /**
     * The result is the raw body, unparsed.
     */
    void downloadFile(String fileUrl, BaseLoadDataCallback<ResponseBody> callback);
}
