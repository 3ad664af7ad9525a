package com.ximalaya.prerequest;

/** A web page whose data requests are started ahead of its load: the URL it is loading. */
public interface PreRequestWebView {
    String getLoadUrl();
}
