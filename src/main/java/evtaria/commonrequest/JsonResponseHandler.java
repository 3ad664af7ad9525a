/*
 * Turns an HTTP reply into a callback result through CommonRequest2.resultDelivery. Transport
 * failures go to CommonRequest2.handleResponse. A received body is read, checked for a non-zero
 * ret, then given to the ResultParser.
 */
package evtaria.commonrequest;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.util.Logger;
import evtaria.ResponseReader;
import com.ximalaya.xiaoya.callbacks.IDataCallBack;
import com.ximalaya.xiaoya.callbacks.IHttpCallBack;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

final class JsonResponseHandler implements IHttpCallBack {
  final IDataCallBack callback;
  final CommonRequest2.ResultParser parser;
  final String url;
  final Map headers;

  JsonResponseHandler(final IDataCallBack callback,
                             final CommonRequest2.ResultParser parser,
                             final String url,
                             final Map headers) {
    this.callback = callback;
    this.parser = parser;
    this.url = url;
    this.headers = headers;
  }

  @Override
  public void onFailure(final int status, final String reason) {
    AppMethodBeat.i(75064);
    CommonRequest2.handleResponse(status, reason, url, headers, callback, parser, true);
    AppMethodBeat.o(75064);
  }

  @Override
  public void onResponse(final Response response) {
    AppMethodBeat.i(75059);
    if (callback == null) {
      // Nobody reads the body, so release it
      response.close();
      AppMethodBeat.o(75059);
      return;
    }
    String body = "";
    final ResponseReader reader = new ResponseReader(response);
    Exception failure = null;
    try {
      body = reader.readString();
    } catch (Exception e) {
      failure = e;
    }
    // Example: {"ret":5,"msg":"x"} gives error 5 with x, while {"ret":0} or JSON without ret is a
    // success, with null data when there is no parser.
    if (failure == null) {
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject(body);
        final int ret = jsonObject.optInt("ret", -1);
        if (jsonObject.has("ret") && ret != 0) {
          CommonRequest2.resultDelivery.deliverError(ret, jsonObject.optString("msg", "网络请求失败"), callback);
        } else {
          CommonRequest2.resultDelivery.deliverSuccess(callback, parser != null ? parser.success(body) : null, response.headers());
        }
      } catch (Exception e1) {
        // Fall back to handing the raw text to the parser
        try {
          e1.printStackTrace();
          // A set jsonObject means the JSON was valid and the parser threw, so that exception
          // becomes the failure. Otherwise the body was not JSON and the parser gets the raw text,
          // e.g. plain ok.
          if (jsonObject != null) {
            throw e1;
          }
          // With a null parser this call throws and is reported like any parse error.
          CommonRequest2.resultDelivery.deliverSuccess(callback, parser.success(body), response.headers());
        } catch (Exception e2) {
          failure = e2;
        }
      }
    }
    // Every failure uses HttpClient.defaultErrorCode, with the exception's message, or the fixed
    // failure text when the exception has none.
    if (failure != null) {
      Logger.debug("XIMALAYASDK", "response json str:" + body);
      if (!TextUtils.isEmpty(failure.getMessage())) {
        CommonRequest2.resultDelivery.deliverError(HttpClient.defaultErrorCode, failure.getMessage(), callback);
      } else {
        CommonRequest2.resultDelivery.deliverError(HttpClient.defaultErrorCode, "网络请求失败", callback);
      }
    }
    AppMethodBeat.o(75059);
  }
}
