/*
 * Minimal contract for a dialog that can be shown and hidden.
 */
package com.ximalaya.ting.android.firework.base;

public interface FireworkDialog
{
	void show();
	void hide();
}
