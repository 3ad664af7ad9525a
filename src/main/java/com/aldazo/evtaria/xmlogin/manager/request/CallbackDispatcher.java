/*
 * Hands request results to IDataCallBack callbacks on the thread of a given Handler. Each deliver
 * method wraps its arguments in a DispatchTask and passes it to a MainThreadExecutor, which posts
 * the task to the Handler's queue. Callbacks therefore run later, in posting order, on that
 * Handler's thread rather than on the caller's thread.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.os.Handler;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

import okhttp3.Headers;

/**
 * CallbackDispatcher是用来分发请求回调的类，将回调抛到主线进行调用
 */
public class CallbackDispatcher {

    /**
     * Set once in the constructor, and every delivery goes through it.
     */
    private final Executor executor;

    /**
     * CallbackDispatcher的构造方法
     *
     * @param handler 运行于主线程中的Handler
     */
    public CallbackDispatcher(Handler handler) {
        AppMethodBeat.i(24476);
        final Handler handler1 = handler;
        // Every task is posted to this handler's queue, so callbacks run on the handler's thread.
        executor = new MainThreadExecutor(this, handler1);
        AppMethodBeat.o(24476);
    }

    /**
     * 分发请求成功回调，数据回调
     *
     * @param function 回调接口
     * @param o          请求成功返回的数据
     * @param headers    header信息
     * @param <T>        数据类型
     */
    public <T> void deliverSuccess(final IDataCallBack<T> function, final T o, final Headers headers) {
        AppMethodBeat.i(24478);
        // Type 0 makes run call onSuccess with o. A null function is accepted here and simply
        // dropped when the task runs.
        executor.execute(new DispatchTask<>(0, o, function, headers));
        AppMethodBeat.o(24478);
    }

    /**
     * Delivers an error: type 1 makes run call onError with code and announcer on the handler
     * thread, and the data slot stays null. A null function is dropped at run time.
     */
    public <T> void deliverError(final int code, final String announcer, final IDataCallBack<T> function) {
        AppMethodBeat.i(24481);
        executor.execute(new DispatchTask<>(1, code, announcer,null, function));
        AppMethodBeat.o(24481);
    }


    /**
     * One queued delivery, where type chooses the callback method: 0 calls onSuccess, 1 calls
     * onError, and any other value calls nothing.
     */
    private class DispatchTask<T> implements Runnable{

        private int type;
        private int errorCode;
        private String errorMessage;
        private IDataCallBack<T> callback;
        private T data;
        private Headers headers;

        public DispatchTask(int type,  int errorCode,String errorMessage,T data, IDataCallBack<T> callback){
            this.type = type;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.callback = callback;
            this.data = data;
        }

        public DispatchTask(int type,  T data, IDataCallBack<T> callback, Headers headers){
            this.type = type;
            this.callback = callback;
            this.data = data;
            this.headers = headers;
        }

        @Override
        public void run() {
            AppMethodBeat.i(24471);
            // With a null callback there is nothing to notify, so the task ends here.
            if(callback == null){
                AppMethodBeat.o(24471);
                return;
            } else if(type == 0){
                callback.onSuccess(data);
            } else if(type == 1){
                callback.onError(errorCode,errorMessage);
            }
            AppMethodBeat.o(24471);
        }
    }

}
