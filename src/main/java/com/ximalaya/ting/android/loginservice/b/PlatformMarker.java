/*
 * Empty package-private class with no members or behavior.
 */
package com.ximalaya.ting.android.loginservice.b;

class PlatformMarker {
}
