/*
 * Concrete upload configuration that inherits everything unchanged from AbstractUploadConfig.
 */
package com.ximalaya.ting.android.upload.common;

public class DefaultUploadConfig extends AbstractUploadConfig {
}
