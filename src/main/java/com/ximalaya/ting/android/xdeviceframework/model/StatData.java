package com.ximalaya.ting.android.xdeviceframework.model;

import java.util.Map;

/** One statistics record for the XDCS error report: its named values. */
public class StatData {
    public Map<String, String> params;
}
