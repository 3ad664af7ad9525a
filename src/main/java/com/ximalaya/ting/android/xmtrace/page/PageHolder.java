/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ximalaya.ting.android.xmtrace.page;

class PageHolder {

}
