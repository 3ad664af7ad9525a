/*
 * Runnable that uses Gson to decode a JSON array string into a List of Objects. It hands that list
 * and a request id to the image click listener of the bridge's RichWebView. ObjectListTypeToken
 * supplies the generic List type that Gson needs.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Type;
import java.util.List;

class JsonCallbackTask implements Runnable {
  final RichWebView.JsBridge bridge;
  final String json;
  final int requestId;

  JsonCallbackTask(RichWebView.JsBridge bridge, String json, int requestId) {
    this.bridge = bridge;
    this.json = json;
    this.requestId = requestId;
  }

  @Override
  public void run() {
    AppMethodBeat.i(123533);
    // When no listener is set, the JSON is never parsed.
    if (this.bridge.richWebView.imageClickListener != null) {
      Type type = (new ObjectListTypeToken(this)).getType();
      List<Object> objectList = (List)(new Gson()).fromJson(this.json, type);
      this.bridge.richWebView.imageClickListener.onImageClick(objectList, this.requestId);
    } 
    AppMethodBeat.o(123533);
  }
}
