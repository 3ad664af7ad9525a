package com.ximalaya.ting.android.xmtrace.model;

/** Trace data bound to a module view (its module and item), kept instead of the list item of its parent. */
public class WrapModuleData {
    public Object module;
    public Object data;

    public WrapModuleData(Object module, Object data) {
        this.module = module;
        this.data = data;
    }
}
