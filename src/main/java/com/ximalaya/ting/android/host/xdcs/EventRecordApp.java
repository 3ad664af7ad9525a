package com.ximalaya.ting.android.host.xdcs;

/** Base of the app's XDCS event records (such as CdnEventApp); it adds no fields of its own. */
public class EventRecordApp {
}
