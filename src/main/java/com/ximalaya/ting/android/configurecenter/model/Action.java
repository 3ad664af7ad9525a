package com.ximalaya.ting.android.configurecenter.model;

import java.util.Map;

/** What a plan sets: its values by "group&name". */
public class Action {
    public Map<String, String> payload;

    @Override
    public String toString() {
        return "payload=" + payload;
    }
}
