/*
 * Marker interface with no methods; NativeResponse implements it.
 */
package com.ximalaya.ting.android.hybridview;

public interface JsResponseMarker {
}
