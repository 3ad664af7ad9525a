package com.sylador.ting.android.framework.smartdevice.manager.request;

import okhttp3.Request;

/**
 * Debug hook between the request layer and the network: a request whose URL has a mock address
 * registered goes there instead. Nothing registers one in this build, so requests pass unchanged.
 */
public class MockManager {

    private static final MockManager INSTANCE = new MockManager();

    public static MockManager getInstance() {
        return INSTANCE;
    }

    public String interceptUrlByMock(String url) {
        return url;
    }

    public Request interceptRequestByMock(Request request) {
        return request;
    }
}
