/*
 * Upload configuration interface with no declared methods, so any class can implement it.
 */
package com.ximalaya.ting.android.upload.common;

public interface UploadConfig {
}
