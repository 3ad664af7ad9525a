package com.ximalaya.ting.android.xmtrace.model;

import java.util.Map;

/** A source event (metaId and chosen props) carried by later events of the same trace. */
public class UbtSourceModel {
    public int metaId;
    public Map<String, String> props;
    public transient boolean shouldClearPrevSource;
}
