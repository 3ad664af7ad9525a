/*
 * Builds a URL string by appending a host and then key=value pairs to one StringBuilder, which
 * build returns as text. setHost must be called before any addParam.
 */
package com.aldazo.evtaria.speakerclient.utils.jump;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class JumpUrlBuilder {

    private String host;
    private StringBuilder url;

    public JumpUrlBuilder() {
        AppMethodBeat.i(127724);
        url = new StringBuilder();
        AppMethodBeat.o(127724);
    }

    public JumpUrlBuilder setHost(String host) {
        AppMethodBeat.i(127725);
        this.host = host;
        url.append(host);
        AppMethodBeat.o(127725);
        return this;
    }

    public JumpUrlBuilder addParam(String key, String value) {
        AppMethodBeat.i(127726);
        // A null or empty host throws UnsupportedOperationException before anything is appended.
        if (TextUtils.isEmpty(host)) {
            UnsupportedOperationException e = new UnsupportedOperationException("jump code have to set a host.");
            AppMethodBeat.o(127726);
            throw e;
        }
        if (!url.toString().contains("?")) {
            url.append("?");
        } else {
            url.append("&");
        }
        url.append(key).append("=").append(value);
        AppMethodBeat.o(127726);
        return this;
    }

    public String build() {
        AppMethodBeat.i(127728);
        String s = url.toString();
        AppMethodBeat.o(127728);
        return s;
    }
}
