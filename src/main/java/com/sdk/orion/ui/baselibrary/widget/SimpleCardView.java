/*
 * Builds a single-line card: a themed background behind one centred text view whose text is set
 * from markup strings. The background and text colour both come from theme attributes, read once
 * during construction. Each of the three constructors therefore calls initView after super, so the
 * card follows the theme of the context it was created with.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;

/**
 * 技能详情页卡片样式的单行文字
 */
public class SimpleCardView extends RelativeLayout {

    private TextView mContent;
    private String mTag;

    public SimpleCardView(Context context) {
        super(context);
        initView();
    }

    public SimpleCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Returns the resource id that the theme attribute points to. If the theme does not define the
     * attribute, the id stays 0, and setBackgroundResource(0) then leaves the card without a
     * background.
     */
    private @DrawableRes int getBackgroundResource(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.orion_sdk_skill_detail_card_text_bg, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * The theme must map this attribute to a colour resource reference, because
     * ContextCompat.getColor looks up the resolved resourceId, not an inline colour value.
     */
    private @ColorInt int getColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.orion_sdk_skill_detail_card_text_color, typedValue, true);
        return ContextCompat.getColor(context, typedValue.resourceId);
    }

    private void initView() {
        setBackgroundResource(getBackgroundResource(getContext()));
        mContent = new TextView(getContext());
        mContent.setTextColor(getColor(getContext()));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setPadding(DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10), 0);
        // Keeps the card one line high and cuts long text with an ellipsis at its end.
        mContent.setSingleLine();
        mContent.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(CENTER_IN_PARENT, TRUE);
        mContent.setLayoutParams(contentParams);
        addView(mContent);
    }

    public void setText(String text) {
        mContent.setText(HtmlCompat.fromHtml(text));
    }

    public void setText(String text, String tag) {
        mContent.setText(HtmlCompat.fromHtml(text));
        mTag = tag;
    }

}
