/*
 * Wraps each result in a ResultTask and runs it through a HandlerExecutor; deliverSuccess and
 * deliverError only enqueue and return.
 */
package evtaria.commonrequest;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.ximalaya.xiaoya.callbacks.IDataCallBack;

import java.util.concurrent.Executor;

import okhttp3.Headers;

/**
 * Moves every callback invocation onto the handler's thread, the main looper in CommonRequest2, so
 * IDataCallBack methods never run on network threads.
 */
public class ResultDelivery {
  private final Executor executor;

  public ResultDelivery(Handler handler) {
    AppMethodBeat.i(75193);
    this.executor = new HandlerExecutor(this, handler);
    AppMethodBeat.o(75193);
  }

  public <T> void deliverSuccess(IDataCallBack<T> callback, T data, Headers headers) {
    AppMethodBeat.i(75198);
    // Type 0 marks success; code and message keep their default values.
    this.executor.execute(new ResultDelivery.ResultTask(0, data, callback, headers));
    AppMethodBeat.o(75198);
  }

  public <T> void deliverError(int errorCode, String errorMessage, IDataCallBack<T> callback) {
    AppMethodBeat.i(75203);
    // Type 1 marks an error; data is null and headers stay unset.
    this.executor.execute(new ResultDelivery.ResultTask(1, errorCode, errorMessage, null, callback));
    AppMethodBeat.o(75203);
  }

  /**
   * Inner task whose type selects onSuccess (0) or onError (1); any other type calls nothing.
   */
  private class ResultTask<T> implements Runnable {
    private int type;
    private int code;
    private String message;
    private IDataCallBack<T> callback;
    private T data;
    private Headers headers;

    public ResultTask(int type, int code, String message, T data, IDataCallBack<T> callback) {
      this.type = type;
      this.code = code;
      this.message = message;
      this.callback = callback;
      this.data = data;
    }

    public ResultTask(int type, T data, IDataCallBack<T> callback, final Headers headers) {
      this.type = type;
      this.callback = callback;
      this.data = data;
      this.headers = headers;
    }

    public void run() {
      AppMethodBeat.i(75184);
      // A null callback makes the task a no-op, which is how fire-and-forget calls such as
      // postJson discard their results.
      if (this.callback == null) {
        AppMethodBeat.o(75184);
      } else {
        if (this.type == 0) {
          this.callback.onSuccess(this.data);
        } else if (this.type == 1) {
          this.callback.onError(this.code, this.message);
        }
        AppMethodBeat.o(75184);
      }
    }
  }
}
