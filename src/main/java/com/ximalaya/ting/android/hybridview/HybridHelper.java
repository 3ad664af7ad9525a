/*
 * Public class declaring no fields or methods, so it holds no state or behavior.
 */
package com.ximalaya.ting.android.hybridview;

public class HybridHelper {
}
