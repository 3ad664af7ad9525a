package com.ximalaya.ting.android.xmlog.action;

/** Loads the log appender's native library in the app's own way (optional). */
public interface ILogLibLoader {
    void loadLibrary(String libName);
}
