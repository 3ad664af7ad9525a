package com.ximalaya.ting.android.xmlog.debug;

/** Receives each log line while log debugging is on. */
public interface ILogDebugListener {
    void onLog(String log);
}
