package com.ximalaya.ting.android.xmtrace.widget;

/** A list adapter that gives the trace SDK the data item at a position. */
public interface ItemDataProvider {

    Object getItem(int position);
}
