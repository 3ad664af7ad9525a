/*
 * Fills SmartRefreshLayout's load-more slot with one centred, indeterminate platform ProgressBar.
 */
package com.sdk.orion.ui.baselibrary.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** The SDK's load-more footer for SmartRefreshLayout: a small spinner. */
public class OrionRefreshFooter extends FrameLayout implements RefreshFooter {

    public OrionRefreshFooter(Context context) {
        super(context);
        // The spinner keeps its own size and stays centred inside the footer.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
