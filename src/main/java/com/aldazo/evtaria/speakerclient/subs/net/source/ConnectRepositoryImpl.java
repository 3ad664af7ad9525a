/*
 * Process-wide entry point for intent requests that forwards every call to its current remote
 * loader. freshRemoteLoader swaps that loader, and with it the Retrofit service, for calls made
 * after the swap.
 */
package com.aldazo.evtaria.speakerclient.subs.net.source;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.local.ConnectLocalLoaderImpl;
import com.aldazo.evtaria.speakerclient.subs.net.remote.ConnectRemoteLoaderImpl;

import okhttp3.ResponseBody;

public class ConnectRepositoryImpl implements IConnectService{
    private static ConnectRepositoryImpl INSTANCE = null;

    /**
     * The instance is created on the first call, and later calls return the same object.
     */
    public static ConnectRepositoryImpl getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new ConnectRepositoryImpl();
        }
        return INSTANCE;
    }

    private ConnectRepositoryImpl(){
        new ConnectLocalLoaderImpl();
    }

    /**
     * Field initializers run before the constructor body, so this loader is set wherever the field
     * appears in the class.
     */
    private ConnectRemoteLoaderImpl mRemoteLoader = new ConnectRemoteLoaderImpl();

    /**
     * The new loader builds a new ConnectServiceMgr, which asks RetrofitMgr for a fresh service;
     * requests already enqueued keep the old one.
     */
    public void freshRemoteLoader() {
        mRemoteLoader = new ConnectRemoteLoaderImpl();
    }

    @Override
    public void downloadFile(String fileUrl, BaseLoadDataCallback<ResponseBody> callback) {
        mRemoteLoader.downloadFile(fileUrl, callback);
    }

    @Override
    public <T> void invoke(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params) {
        mRemoteLoader.invoke(callback, action, params);
    }

    @Override
    public <T> void invokePost(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params) {
        mRemoteLoader.invokePost(callback, action, params);
    }

    @Override
    public <T> void invokeList(BaseLoadDataCallback<T> callback, IntentActions.Action action, Object... params) {
        mRemoteLoader.invokeList(callback, action, params);
    }
}
