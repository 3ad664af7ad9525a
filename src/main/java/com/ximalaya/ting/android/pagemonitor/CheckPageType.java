package com.ximalaya.ting.android.pagemonitor;

/** Kind of page a blank-screen check looks at. */
public @interface CheckPageType {
}
