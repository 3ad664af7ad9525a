/*
 * Empty package-private class that declares no fields or methods.
 */
package com.ximalaya.ting.android.hybridview;

class HybridEmpty {

}
