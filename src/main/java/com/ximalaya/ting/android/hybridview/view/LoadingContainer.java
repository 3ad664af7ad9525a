/*
 * Contract for a loading indicator that exposes its view and can be shown or hidden.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.view.View;

public interface LoadingContainer {

	View getView();

	void show();

	void hide();

}
