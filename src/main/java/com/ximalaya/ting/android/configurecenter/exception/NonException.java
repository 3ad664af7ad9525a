package com.ximalaya.ting.android.configurecenter.exception;

/** No configured value exists for the group and name asked for. */
public class NonException extends Exception {
}
