/*
 * View-type contract with onResume and onPause hooks, which MulitViewTypeAdapter forwards to each
 * registered implementation.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public interface IMulitViewTypeViewAndDataWithLifecircle<T extends BaseVIewHolder, Model>
		extends IMulitViewTypeViewAndData<T, Model> {

	void onResume();

	void onPause();
}
