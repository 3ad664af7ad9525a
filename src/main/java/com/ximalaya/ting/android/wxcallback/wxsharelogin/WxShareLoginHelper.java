/*
 * Package-private class with no fields or methods.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

class WxShareLoginHelper {



}
