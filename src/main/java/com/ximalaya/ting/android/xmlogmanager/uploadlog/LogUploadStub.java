/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

class LogUploadStub {
}
