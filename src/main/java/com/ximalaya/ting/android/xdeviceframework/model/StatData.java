package com.ximalaya.ting.android.xdeviceframework.model;

import java.util.Map;

/** One statistics record sent to the data collector (XDCS): its named values. */
public class StatData {
    public Map<String, String> params;
}
