/*
 * Fills SmartRefreshLayout's pull-down slot with one centred, indeterminate platform ProgressBar.
 */
package com.sdk.orion.ui.baselibrary.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The SDK's pull-down header for SmartRefreshLayout: a small spinner. */
public class OrionRefreshHeader extends FrameLayout implements RefreshHeader {

    public OrionRefreshHeader(Context context) {
        super(context);
        // The spinner keeps its own size and stays centred inside the header.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
