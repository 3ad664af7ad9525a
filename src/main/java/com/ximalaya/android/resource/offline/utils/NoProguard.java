package com.ximalaya.android.resource.offline.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type whose names must survive shrinking (it is implemented by the host app). */
@Retention(RetentionPolicy.CLASS)
public @interface NoProguard {
}
