/*
 * Declares no methods, so implementing it only tags a class by type.
 */
package com.ximalaya.ting.android.hybridview;

public interface BridgeMarker {}
