/*
 * Supplies a name string through its single getName method.
 */
package com.ximalaya.ting.android.hybridview;

public interface NameProvider {

	public String getName();
}
