package com.ximalaya.ting.android.xmtrace.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Expressions of an event's config that could not be resolved, with the kind of failure. */
public class ErrorInfo {
    public final Map<String, Integer> errors = new LinkedHashMap<>();

    public void putError(String express, int type) {
        if (express != null) {
            errors.put(express, type);
        }
    }

    public boolean hasError() {
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        return errors.toString();
    }
}
