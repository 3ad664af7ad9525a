/*
 * Marker interface for upload callbacks; it declares no methods.
 */
package com.ximalaya.ting.android.upload.listener;

public interface UploadCallback {

}
