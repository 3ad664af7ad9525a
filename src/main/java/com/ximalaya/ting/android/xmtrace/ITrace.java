/*
 * Empty interface whose only member is the StartType annotation type, which itself has no
 * elements.
 */
package com.ximalaya.ting.android.xmtrace;

public interface ITrace {

    @interface StartType {

    }
}
