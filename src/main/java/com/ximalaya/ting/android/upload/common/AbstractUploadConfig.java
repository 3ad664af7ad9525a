/*
 * Abstract base for upload configuration that adds nothing to the UploadConfig interface.
 */
package com.ximalaya.ting.android.upload.common;

public abstract class AbstractUploadConfig implements UploadConfig {
}
