package com.zalrovo.rest;

/**
 * What a ForLog callback learns about its request: the URL it was sent to and when.
 */
public class LogData {

    private final String url;
    private final long time;

    public LogData(String url) {
        this.url = url;
        this.time = System.currentTimeMillis();
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return url;
    }
}
