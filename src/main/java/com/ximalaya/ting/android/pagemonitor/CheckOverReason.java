package com.ximalaya.ting.android.pagemonitor;

/** Why a page check ended and its result is uploaded. */
public @interface CheckOverReason {
}
