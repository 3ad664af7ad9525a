package com.ximalaya.ting.android.xmlymmkv.action;

/** The kinds of value change that are sent to the other processes. */
public enum MmkvAction {
    SAVE, DELETE, UPDATE
}
