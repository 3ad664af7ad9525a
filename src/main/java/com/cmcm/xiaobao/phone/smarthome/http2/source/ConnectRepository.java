/*
 * Process-wide access point that forwards every ICmConnectService call to its current
 * CmRemoteLoader. freshRemoteLoader swaps in a new loader, which builds a new CmConnectServiceMgr
 * and so a new CmService from RetrofitMgr. Calls made afterwards go through the new loader, while
 * requests already queued keep their old call.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.source;

import com.cmcm.xiaobao.phone.smarthome.http2.remote.CmRemoteLoader;

import okhttp3.ResponseBody;

public class ConnectRepository implements ICmConnectService {
    private static ConnectRepository INSTANCE = null;
    private CmRemoteLoader mCmRemoteLoader = new CmRemoteLoader();

    private ConnectRepository() {
    }

    public static ConnectRepository getInstance() {
        if (INSTANCE==null){
            INSTANCE= new ConnectRepository();
        }
        return  INSTANCE;
    }

    public void freshRemoteLoader(){
        mCmRemoteLoader = new CmRemoteLoader();
    }

    @Override
    public void downloadFile(String fileUrl, LoadDataCallback<ResponseBody> callback) {
        mCmRemoteLoader.downloadFile(fileUrl, callback);
    }

    @Override
    public <T> void invoke(LoadDataCallback<T> callback, String url, Object params) {
        mCmRemoteLoader.invoke(callback, url, params);
    }

    /**
     * Shortcut with no request object, which the loader sends as "{}".
     */
    public  <T> void invoke(LoadDataCallback<T> callback, String url) {
        invoke(callback, url, null);
    }

    @Override
    public  <T> void invokePost(LoadDataCallback<T> callback, String url, Object param) {
        mCmRemoteLoader.invokePost(callback, url, param);
    }

}
