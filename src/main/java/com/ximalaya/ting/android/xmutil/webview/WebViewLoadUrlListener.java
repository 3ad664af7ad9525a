/*
 * Keeps a copy-on-write list of UrlObservers and passes each URL given to shouldInterceptRequest
 * to all of them, in the order they were added. The request overload turns the request's Uri into
 * a string and then calls the string overload.
 */
package com.ximalaya.ting.android.xmutil.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered observers (debug URL watchers) of every URL a WebView requests. */
public class WebViewLoadUrlListener {

    public interface UrlObserver {
        void onRequest(WebView view, String url);
    }

    private static final List<UrlObserver> sObservers = new CopyOnWriteArrayList<>();

    public static void addObserver(UrlObserver observer) {
        // Null observers are dropped; the same observer added twice is called twice.
        if (observer != null) {
            sObservers.add(observer);
        }
    }

    public static void removeObserver(UrlObserver observer) {
        sObservers.remove(observer);
    }

    /**
     * Observers run on the caller's thread, and the copy-on-write list lets an observer remove
     * itself during the loop.
     */
    public static void shouldInterceptRequest(WebView view, String url) {
        for (UrlObserver o : sObservers) {
            o.onRequest(view, url);
        }
    }

    public static void shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null request or Uri notifies no one.
        if (request != null && request.getUrl() != null) {
            shouldInterceptRequest(view, request.getUrl().toString());
        }
    }
}
