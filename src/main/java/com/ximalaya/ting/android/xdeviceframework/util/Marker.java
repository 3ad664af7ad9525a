/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

public interface Marker {

}
