package com.ximalaya.ting.android.xmtrace.model;

import java.util.List;

/** Config of a source (resource) event: its metaId and the attributes passed on to later events. */
public class ResouceModel {
    public int metaId;
    public List<String> attrs;
}
