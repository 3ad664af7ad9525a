/*
 * Serves intent calls from the disk cache instead of the network. It rebuilds the key that
 * ConnectUtils.getCacheUrl produces, reads the stored JSON and converts it to the callback's
 * runtime type. Only invoke has a body; invokePost, downloadFile and invokeList do nothing and
 * never call their callback.
 */
package com.aldazo.evtaria.speakerclient.subs.net.local;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.aldazo.evtaria.speakerclient.m.cache.DataDiskCacheImpl;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.ConnectUtils;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.IConnectService;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class ConnectLocalLoaderImpl implements IConnectService {

    private Gson mGson = new Gson();

    @Override
    public <T> void invoke(BaseLoadDataCallback<T> baseLoadDataCallback, IntentActions.Action action, Object... params) {
        // The key joins the intent, comment and sign strings, so a hit needs the same action,
        // params and token as when the entry was stored.
        String cacheUrl = ConnectUtils.getCacheUrl(action, params);
        DataDiskCacheImpl cacheImpl = new DataDiskCacheImpl(cacheUrl);
        if (cacheImpl.isCache()) {
            T t = null;
            try {
                JsonParser jsonParser = new JsonParser();
                JsonElement tElement = jsonParser.parse(cacheImpl.getFromCache());
                // Taking the type from the callback lets generic targets such as a List of beans
                // be rebuilt at runtime.
                Type runtimeTType = baseLoadDataCallback.getType();
                t = mGson.fromJson(tElement, runtimeTType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null t covers both a failed parse and JSON that converts to null, and both are
            // reported with code 0.
            if (t == null) {
                baseLoadDataCallback.onError(0, "数据异常");
            } else {
                baseLoadDataCallback.onSuccess(t);
            }
        }else {
            // A cache miss also uses code 0, so callers can tell it apart from bad data only by
            // the message.
            baseLoadDataCallback.onError(0, "本地缓存读取异常");
        }

    }

    @Override
    public <T> void invokePost(BaseLoadDataCallback<T> baseLoadDataCallback, IntentActions.Action action, Object... params) {

    }

    @Override
    public void downloadFile(String fileUrl, BaseLoadDataCallback<ResponseBody> baseLoadDataCallback) {

    }

    @Override
    public <T> void invokeList(BaseLoadDataCallback<T> baseLoadDataCallback, IntentActions.Action action, Object... params) {

    }
}
