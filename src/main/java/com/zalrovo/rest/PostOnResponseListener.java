/*
 * Forwards every listener callback to a wrapped listener by posting a Runnable to the
 * HandlerDelivery singleton, so delivery runs wherever that handler runs rather than on the
 * caller's thread. Each Runnable checks the wrapped listener for null, so a null listener turns
 * every callback into a no-op. parseNetworkResponse is the exception: it runs synchronously and
 * returns null when nothing is wrapped. The onSucceed and onSucceedForLog callbacks catch
 * exceptions thrown by the wrapped listener and report them through onFailed inside the same
 * Runnable.
 */
package com.zalrovo.rest;

import com.zalrovo.HandlerDelivery;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.utils.GrabLogUtils;

public class PostOnResponseListener<T> implements OnResponseListener<T> {

    /**
     * May be null; the Runnables read it when they run, not when they are posted.
     */
    private OnResponseListener<T> mRealListener;

    /**
     * Messenger uses this to skip delivery entirely and to choose a parsing path from the
     * listener's concrete type.
     */
    public OnResponseListener<T> getRealListener() {
        return mRealListener;
    }

    public PostOnResponseListener(OnResponseListener<T> listener) {
        this.mRealListener = listener;
    }

    @Override
    public void onStart(final int what) {
        // Parameters are final so the anonymous Runnable can capture them for the later, deferred
        // call.
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onStart(what);
            }
        });
    }

    @Override
    public void onSucceed(final T response) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null) {
                    try {
                        mRealListener.onSucceed(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GrabLogUtils.write(e);
                        // The failure is reported directly on the handler's thread rather than
                        // reposted, with code 701432 and the exception's message.
                        mRealListener.onFailed(701432, e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onRequest(final RequestBean requestBean) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onRequest(requestBean);
            }
        });
    }

    @Override
    public void onSucceedForLog(final T response, final LogData callback) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null) {
                    try {
                        mRealListener.onSucceedForLog(response, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GrabLogUtils.write(e);
                        // A failure in the log callback is reported through onFailed, not
                        // onFailedForLog.
                        mRealListener.onFailed(701432, e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // Runs on the caller's thread, so any exception propagates straight into Messenger's catch
        // blocks instead of being delivered later.
        if (mRealListener != null)
            return mRealListener.parseNetworkResponse(response);
        else return null;
    }

    @Override
    public void onFailed(final int errorCode, final String e) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onFailed(errorCode, e);
            }
        });
    }

    @Override
    public void onFailedForLog(final int errorCode, final String e, final LogData callback) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onFailedForLog(errorCode, e, callback);
            }
        });
    }

    @Override
    public void onFinish(final int what) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onFinish(what);
            }
        });
    }

    @Override
    public void onStartForLog(final int what, final LogData callback) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onStartForLog(what, callback);
            }
        });
    }

    @Override
    public void onFinishForLog(final int what, final LogData callback) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mRealListener != null)
                    mRealListener.onFinishForLog(what, callback);
            }
        });
    }
}
