package com.ximalaya.ting.android.configurecenter.base;

import java.util.Map;

/** The host's channel for the config center's events (the feedback of values read). */
public interface IConfigureCallback {
    void onEvent(String type, String name, Map<String, Object> params);
}
