package com.ximalaya.ting.android.xdeviceframework.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ProgressButton extends ImageButton {
    private Drawable progressDrawable;
    public ProgressButton(Context context) {
        this(context,null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * An image drawable may be set; getDrawable returns null without one and the calls
     * below are then skipped.
     */
    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // the image drawable starts fully transparent and hidden
        progressDrawable = getDrawable();
        if (progressDrawable != null) {
            progressDrawable.setAlpha(0);
            progressDrawable.setVisible(false, true);
        }
    }
}
