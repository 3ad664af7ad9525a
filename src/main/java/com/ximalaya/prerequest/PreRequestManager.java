/*
 * Starts pre-requests for a page as it begins loading and records their outcome. onLoadStart reads
 * the __prerequest_id__ query parameter from the page URL, asks the ConfigProvider for the
 * matching configs, and submits one RequestTask per config to a background executor. Each request
 * is registered under its page with a pending RequestState. Results come back on the main thread
 * through onResponse or onError, which update that state. cleanUp cancels a page's requests and
 * drops their states, so results that arrive later are ignored.
 */
package com.ximalaya.prerequest;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ximalaya.prerequest.log.PreRequestLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PreRequestManager implements RequestCallback {
    OkHttpClient client;
    Interceptor2 interceptor;
    /**
     * Weak keys let a page object be collected without an explicit release; each list records
     * which requests to cancel for that page.
     */
    WeakHashMap<PreRequestWebView, List<PreRequest>> requestsByPage = new WeakHashMap<>();
    /**
     * Keyed by request identity. An entry exists only from register until cleanUp, and callbacks
     * for a request without an entry are dropped.
     */
    Map<PreRequest, RequestState> states = new HashMap<>();
    /**
     * The queue is unbounded, so the pool never grows past its one core thread and tasks run one
     * at a time in submission order.
     */
    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 3, 1000, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    ConfigProvider configProvider;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public PreRequestManager(ConfigProvider configProvider, Interceptor2 interceptor) {
        AppMethodBeat.i(45979);
        this.configProvider = configProvider;
        this.interceptor = interceptor;
        AppMethodBeat.o(45979);
    }

    /**
     * Registration happens before the task is queued, so the RequestState is in place when a
     * result reaches onResponse. The returned Future fails with the task's exception if the chain
     * throws.
     */
    public Future<PreResponse> submit(PreRequestWebView page, String loadUrl, RequestItemConfig itemConfig,
                                      RequestCallback callback) throws Exception {
        AppMethodBeat.i(45996);
        PreRequest request = new PreRequest(itemConfig.url);
        PreRequestLogger.getInstance().writeLine("request start url:" + itemConfig.url
                + ",itemConfig.regexp:" + itemConfig.regexp);
        register(page, request);
        RequestTask task = new RequestTask(this, request, itemConfig, loadUrl, callback);
        Future<PreResponse> future = executor.submit(task);
        AppMethodBeat.o(45996);
        return future;
    }

    public void release(PreRequestWebView page) {
        AppMethodBeat.i(46015);
        cleanUp(page);
        AppMethodBeat.o(46015);
    }

    public boolean onLoadStart(PreRequestWebView webView) {
        AppMethodBeat.i(45994);
        String loadUrl = webView.getLoadUrl();
        // Returns false and starts nothing when the URL is empty, it carries no __prerequest_id__
        // value, no provider is set, or the provider returns no configs.
        if (TextUtils.isEmpty(loadUrl)) {
            AppMethodBeat.o(45994);
            return false;
        }
        Uri uri = Uri.parse(loadUrl);
        PreRequestLogger.getInstance().writeLine("onLoadStart url:" + loadUrl);
        String customKey = uri.getQueryParameter("__prerequest_id__");
        if (TextUtils.isEmpty(customKey)) {
            AppMethodBeat.o(45994);
            return false;
        }
        if (configProvider != null) {
            List<RequestItemConfig> configs = configProvider.getItemConfigs(customKey);
            if (configs == null || configs.isEmpty()) {
                PreRequestLogger.getInstance().writeLine("onLoadStart no request Item Configs");
                AppMethodBeat.o(45994);
                return false;
            }
            // A failure to submit one config is logged and skipped so the remaining configs still
            // start; the manager itself is the callback, so results land in onResponse or onError.
            for (int i = 0; i < configs.size(); i++) {
                try {
                    RequestItemConfig itemConfig = configs.get(i);
                    submit(webView, loadUrl, itemConfig, this);
                } catch (Exception e) {
                    PreRequestLogger.getInstance().writeLine("submitRequest error:" + e.getMessage());
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(45994);
            return true;
        }
        AppMethodBeat.o(45994);
        return false;
    }

    private void register(PreRequestWebView webView, PreRequest request) {
        AppMethodBeat.i(46000);
        List<PreRequest> requests = requestsByPage.get(webView);
        if (requests == null) {
            requests = new ArrayList<>();
            requests.add(request);
            requestsByPage.put(webView, requests);
        } else {
            requests.add(request);
        }
        RequestState state = new RequestState();
        states.put(request, state);
        AppMethodBeat.o(46000);
    }

    @Override
    public void onResponse(PreResponse response) {
        AppMethodBeat.i(46006);
        RequestState state = states.get(response.request);
        if (state == null) {
            AppMethodBeat.o(46006);
            return;
        }
        PreRequest owner = response.request;
        state.completeTime = System.currentTimeMillis();
        state.response = response;
        // Any non-zero code, including -1 for cancel, miss or exceptions, marks the state as error
        // (2); only 0 marks success (3).
        if (response.code != 0) {
            // error
            state.state = 2;
            PreRequestLogger.getInstance().writeLine("onLoad error:" + response.message);
            ResponseListener listener = owner.listener;
            if (listener != null) listener.onError(response.code, response.message);
        } else {
            // success
            state.state = 3;
            PreRequestLogger.getInstance().writeLine("onLoad success:" + response.body);
            ResponseListener listener = owner.listener;
            if (listener != null) listener.onSuccess(response);
        }
        AppMethodBeat.o(46006);
    }

    @Override
    public void onError(PreRequest request, Exception e) {
        AppMethodBeat.i(46012);
        RequestState state = states.get(request);
        if (state == null) {
            AppMethodBeat.o(46012);
            return;
        }
        PreRequestLogger.getInstance().writeLine("onLoad onError:" + e.getMessage());
        state.completeTime = System.currentTimeMillis();
        // error
        state.state = 2;
        state.response = new PreResponse(-1, e.getMessage(), request);
        AppMethodBeat.o(46012);
    }

    public void cleanUp(PreRequestWebView webView) {
        AppMethodBeat.i(46022);
        if (webView == null) {
            AppMethodBeat.o(46022);
            return;
        }
        PreRequestLogger.getInstance().writeLine("cleanUp called");
        List<PreRequest> requests = requestsByPage.get(webView);
        if (requests != null && !requests.isEmpty()) {
            // Marking a request cancelled lets interceptors that are still queued or running
            // return early, and removing its state makes onResponse and onError ignore any later
            // result.
            for (PreRequest request : requests) {
                states.remove(request);
                request.cancelled = true;
            }
        }
        AppMethodBeat.o(46022);
    }

}
