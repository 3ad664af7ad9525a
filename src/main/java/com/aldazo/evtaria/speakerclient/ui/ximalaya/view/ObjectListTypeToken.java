/*
 * Subclassing TypeToken captures List<Object> as a runtime type for Gson; the token does not use
 * the stored task reference.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {
    final JsonCallbackTask parent;

    ObjectListTypeToken(JsonCallbackTask task) {
        this.parent = task;
    }
}
