/*
 * Supplies a single time value; TaskTimeSource returns System.currentTimeMillis based
 * milliseconds.
 */
package com.ximalaya.ting.android.pagemonitor;

public interface TimeSource {
    long getTime();
}
