/*
 * Bridges the OkHttp Callback to IHttpCallBack for HttpClient and reports every IO failure with
 * status 604.
 */
package evtaria.commonrequest;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.ximalaya.xiaoya.callbacks.IHttpCallBack;
import evtaria.debug.DebugConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Adapts the OkHttp callback to a IHttpCallBack. With no listener, failures are dropped and
 * response bodies are closed.
 */
class ResponseCallback implements Callback {

  final IHttpCallBack listener;
  final HttpClient client;

  ResponseCallback(final HttpClient client, final IHttpCallBack listener) {
    this.client = client;
    this.listener = listener;
  }

  @Override
  public void onFailure(final Call call, final IOException exception) {
    AppMethodBeat.i(75000);
    if (listener == null) {
      AppMethodBeat.o(75000);
      return;
    }

    // Without debug mode the exception text is replaced by a fixed message, so details reach the
    // listener only when DebugConfig.enabled is set; an empty message also falls back.
    String msg = "网络请求失败";
    if (DebugConfig.enabled) {
      msg = exception.getMessage();
      if (TextUtils.isEmpty(msg)) {
        msg = "网络请求失败";
      }
    }

    listener.onFailure(604, msg);
    AppMethodBeat.o(75000);
  }

  @Override
  public void onResponse(final Call call, final Response response) throws IOException {
    AppMethodBeat.i(74997);
    if (listener == null) {
      // Nobody reads the body, so release it
      response.body().close();
      AppMethodBeat.o(74997);
      return;
    }
    // From here on the listener is responsible for the response body.
    listener.onResponse(response);
    AppMethodBeat.o(74997);
  }
}
