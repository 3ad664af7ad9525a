package com.ximalaya.ting.android.configurecenter.exception;

/** A configured value was read as a type other than the one its item declares. */
public class CastException extends Exception {
}
