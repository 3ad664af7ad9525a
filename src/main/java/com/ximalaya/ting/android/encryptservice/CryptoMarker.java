/*
 * Empty package-private class with no members or behavior.
 */
package com.ximalaya.ting.android.encryptservice;

class CryptoMarker {
}
