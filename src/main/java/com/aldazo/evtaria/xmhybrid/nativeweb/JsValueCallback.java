/*
 * Receives a value, treats it as a String, and parses it as a JSON object from which albumId,
 * position and trackId are read.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.tencent.smtt.sdk.ValueCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

class JsValueCallback implements ValueCallback {

    final NativeHybridFragment fragment;

    JsValueCallback(NativeHybridFragment fragment) {
        this.fragment = fragment;
    }

    public void onPlayInfoReceived(String jsonString) {
        AppMethodBeat.i(94078);
        try {
            // Removing every backslash turns the escaped, quoted text into a quoted JSON object,
            // and the substring then drops the first and last characters, which are the
            // surrounding quotes. An input shorter than two characters makes substring throw, and
            // the JSONException catch does not cover that.
            String realString = jsonString.replace("\\", "");
            realString = realString.substring(1, realString.length() - 1);
            JSONObject json = new JSONObject(realString);
            json.optLong("albumId");
            json.optDouble("position");
            json.optLong("trackId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(94078);
    }

    @Override
    public void onReceiveValue(Object value) {
        AppMethodBeat.i(94080);
        onPlayInfoReceived((String) value);
        AppMethodBeat.o(94080);
    }
}
