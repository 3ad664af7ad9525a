/*
 * Runs on the CommonRequest2 pretreatment thread: compresses the JSON as UTF-8 gzip, builds a POST
 * with the shared headers and hands it to sendRequest. Header failures reach the callback as
 * errors, while encoding or IO failures leave request null and end the task without a callback.
 */
package evtaria.commonrequest;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.evtaria.UrlConstants.XimalayaException;

import com.ximalaya.xiaoya.callbacks.IDataCallBack;
import com.ximalaya.xiaoya.http.BaseBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

import okhttp3.Request;

final class GzipUploadTask implements Runnable {
  final String url;
  final String json;
  final IDataCallBack callback;
  final CommonRequest2.ResultParser parser;

  GzipUploadTask(final String json, final String url, final IDataCallBack callback, final CommonRequest2.ResultParser parser) {
    this.json = json;
    this.url = url;
    this.callback = callback;
    this.parser = parser;
  }

  @Override
  public void run() {
    AppMethodBeat.i(75045);
    ByteArrayOutputStream out = null;
    Request request = null;
    try {
      final byte[] bytes = json.getBytes("UTF-8");
      out = new ByteArrayOutputStream();
      final GZIPOutputStream gzip = new GZIPOutputStream(out);
      gzip.write(bytes);
      // close() writes the gzip trailer, so it must run before out.toByteArray() or the body would
      // be an incomplete stream.
      gzip.close();

      final Request.Builder builder = BaseBuilder.urlGzipedPost(url, out.toByteArray(), "application/json");
      // The Content-Encoding header tells the server the body is gzip; it is set after the common
      // headers.
      request = CommonRequest2.getInstance()
        .addHeaders(builder, null)
        .header("Content-Encoding", "gzip")
        .header("Transfer-Encoding", "chunked")
        .build();
    } catch (XimalayaException e) {
      CommonRequest2.resultDelivery.deliverError(e.getErrorCode(), e.getMessage(), callback);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        out.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // Any failure caught above leaves request null, so nothing is sent.
    if (request == null) {
      AppMethodBeat.o(75045);
      return;
    }

    CommonRequest2.sendRequest(request, url, null, callback, parser);
    AppMethodBeat.o(75045);
  }
}
