/*
 * Package-private class with no members, so it offers nothing to call.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

class UtilStub {
}
