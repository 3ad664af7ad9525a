package com.sdk.orion.ui.baselibrary.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Base of the refresh headers a XRecyclerView takes: a LinearLayout whose visible height follows the pull. */
public abstract class BaseRefreshHeader extends LinearLayout implements IRefreshHeader {

    public BaseRefreshHeader(Context context) {
        super(context);
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setArrowImageView(int resId);

    public abstract void setProgressStyle(int style);

    public abstract void setState(int state);

    public abstract void setVisibleHeight(int height);
}
