/*
 * Contract for a title bar that exposes its root view, title and subtitle, close button and
 * progress bar, and holds keyed items that can be added, cleared and looked up.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.view.View;
import android.widget.ProgressBar;

public interface TitleBar2 {

    public View getRootView();

    public void setTitle(String title);

    /** The view showing the title text. */
    public View getTitleView();

    public void setSubtitle(String value);

    public void setShowClose();

    public ProgressBar getProgressBar();

    public void hideProgress();

    public void addItem(TitleBarItem item);

    public void clearItems();

    public TitleBarItem findItem(String key);

    /**
     * Callback with a single action hook.
     */
    public interface TitleBarCallback {
        public void onAction();
    }
}
