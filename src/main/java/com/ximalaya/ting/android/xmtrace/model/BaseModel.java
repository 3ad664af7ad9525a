package com.ximalaya.ting.android.xmtrace.model;

import java.util.List;
import java.util.Map;

/**
 * A view config of the trace config file: the view id it matches, the item properties that must
 * also match (keyProperties, each map "datas.field" to value) and whether the id is an exact mark.
 */
public class BaseModel {
    public String viewId;
    public List<Map<String, String>> keyProperties;
    public boolean isMarkId;
}
