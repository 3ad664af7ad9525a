/*
 * Text view whose background and text colour are selectors taken from the SDK theme, so its look
 * follows view states such as pressed or selected. Both attributes are resolved through a
 * ContextThemeWrapper built with the configured theme id, not through the host context's own
 * theme.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

/**
 * Flow TextView
 */
public class FlowTextView extends AppCompatTextView {
    public FlowTextView(Context context) {
        super(context);
        init();
    }

    public FlowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        Context context = new ContextThemeWrapper(getContext(), OrionResConfig.getInstance().getThemeId());
        setBackgroundDrawable(AttrUtils.getDrawableAttr(context, R.attr.orion_sdk_flow_view_border_selector_drawable));
        setTextColor(AttrUtils.getColorStateListAttr(context, R.attr.orion_sdk_flow_view_text_color_selector));
    }
}
