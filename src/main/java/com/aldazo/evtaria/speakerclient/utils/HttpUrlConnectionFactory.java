/*
 * Implements HttpRequest.c_2 by opening a connection through the given proxy and returning it
 * typed as HttpURLConnection.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

class HttpUrlConnectionFactory implements HttpRequest.c_2 {

    @Override
    public HttpURLConnection a(URL url, Proxy proxy)
            throws IOException {
        AppMethodBeat.i(126644);
        URLConnection urlConnection=url.openConnection(proxy);
        // The cast throws ClassCastException when the URL's scheme does not yield an HTTP
        // connection, for example a file URL.
        HttpURLConnection conn=(HttpURLConnection)urlConnection;
        AppMethodBeat.o(126644);
        return conn;
    }
}
