/*
 * Shows a text block that, when collapsed, is cut to about two lines with trailing dots and a
 * "more" label at the bottom right, and shows the whole text when expanded. Tapping anywhere on
 * the layout flips the mode and redraws through updateExpandMode. Expanding also sends a report
 * for the bound skill. The cut point comes from findNewLineIndex, which needs the view's measured
 * width, so every redraw is posted to run after layout. The computed preview is cached in
 * mSimpleText until setText clears it.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;

/**
 * 可收起/展开的文本控件
 */
public class ExpandTextView extends RelativeLayout {
    private TextView mContent;
    private TextView mMore;
    /**
     * Full text to show; mSimpleText caches the collapsed preview, which equals mText when no cut
     * is needed.
     */
    private String mText;
    private String mSimpleText;
    private String mDot = "...  ";

    /**
     * Right margin in dp for the more label; the same amount is reserved when measuring where to
     * cut.
     */
    private int mMoreMarginRight = 4;

    private SkillListBean.DataBean mItemDataBean;

    private static final int MODE_SHRINK = 1;
    private static final int MODE_EXPAND = 2;
    //收起为1; 展开为2
    private int mMode = MODE_SHRINK;
    /**
     * Extra width in dp added to every measured line segment before it is compared with the
     * available width.
     */
    private static final int MARGIN_IN_DP = 18;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.orion_sdk_ExpandTextView, defStyleAttr, 0);
        mText = typedArray.getString(R.styleable.orion_sdk_ExpandTextView_ex_text);
        typedArray.recycle();
        initView();
    }

    /**
     * Resolves the summary text colour attribute from the current theme to a resource id, then
     * loads that colour.
     */
    private int getColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.orion_sdk_skill_detail_summary_text_color, typedValue, true);
        return ContextCompat.getColor(context, typedValue.resourceId);
    }

    private void initView() {
        //初始化内容控件
        mContent = new TextView(getContext());
        mContent.setTextColor(getColor(getContext()));
        mContent.setTextSize(12);
        mContent.setLineSpacing(0, 1.2f);
        mContent.setGravity(Gravity.BOTTOM);
        mContent.setText(mText);
        addView(mContent);
        //初始化"更多"控件
        mMore = new TextView(getContext());
        mMore.setTextColor(Color.parseColor("#03A9F4"));
        mMore.setTextColor(AttrUtils.getColorAttr(getContext(), R.attr.orion_sdk_skill_detail_expand_more_color));
        mMore.setTextSize(13);
        mMore.setVisibility(GONE);
        mMore.setLineSpacing(0, 1.2f);
        mMore.setText(R.string.orion_sdk_skill_more);
        addView(mMore);
        //设置展开或收起的事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMode == MODE_SHRINK) {
                    mMode = MODE_EXPAND;
                    report();
                } else {
                    mMode = MODE_SHRINK;
                }
                updateExpandMode();
            }
        });
        // Posted so the first cut runs after the view has been measured; before that the width
        // used by findNewLineIndex may still be zero.
        post(new Runnable() {
            @Override
            public void run() {
                updateExpandMode();
            }
        });
    }

    private void report() {
        if (mItemDataBean != null) {
            // A report is only sent once a skill has been bound through setDataBean.
            SkillDetailReporter.reportSkill(mItemDataBean.getSkill_id(), mItemDataBean.getSkill_name(), "2");
        }
    }

    /**
     * 根据模式更新所展示的内容
     */
    private void updateExpandMode() {
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        // A cached preview equal to the full text means it fits, so nothing is hidden and the
        // label stays off.
        if (mText.equals(mSimpleText)) {
            mMore.setVisibility(GONE);
            return;
        }

        if (mMode == MODE_SHRINK) {
            // Reuses the cached preview instead of measuring again.
            if (!TextUtils.isEmpty(mSimpleText)) {
                mContent.setText(mSimpleText);
                mMore.setVisibility(VISIBLE);
            } else {
                int index = findNewLineIndex(2);
                if (index < 0) {
                    index = mText.length();
                }
                String simple = mText;
                if (index < mText.length()) {
                    // Cuts at the found index and appends the dots; for example, an index of 40
                    // keeps characters 0 to 39 followed by "...  ".
                    simple = mText.substring(0, index) + mDot;
                    //显示更多
                    LayoutParams layoutParams = (LayoutParams) mMore.getLayoutParams();
                    // Builds new params when the label has none, then pins it to the bottom right
                    // with its margin, on the last preview line that the bottom-aligned content
                    // text also uses.
                    if (layoutParams == null) {
                        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.addRule(ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(0, 0, DimenUtils.dp2px(mMoreMarginRight), 0);
                    mMore.setLayoutParams(layoutParams);
                    mMore.setVisibility(VISIBLE);
                } else {
                    mMore.setVisibility(GONE);
                }
                mContent.setText(simple);
                // Caching the result makes later calls take the early return above when no cut was
                // needed.
                mSimpleText = simple;
            }
        } else {
            mContent.setText(mText);
            mMore.setVisibility(GONE);
        }
    }

    /**
     * 寻找所需的换行截断的位置
     *
     * @param line 前多少行内
     * @return 位置
     */
    private int findNewLineIndex(int line) {
        // Walks the text once. For each character it measures the segment from lineStart, plus
        // margins and room for the dots and the more label. A segment that reaches the available
        // width starts a new line.
        TextPaint textPaint = mContent.getPaint();
        float dotWidth = textPaint.measureText(mDot, 0, mDot.length() - 1);

        int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float moreWidth = mMore.getPaint().measureText(getContext().getString(R.string.orion_sdk_skill_more), 0, 1);
        int marginWidth = DimenUtils.dp2px(MARGIN_IN_DP);
        int moreMarginWidth = DimenUtils.dp2px(mMoreMarginRight);
        int lineStart = 0;
        int count = 0;
        int i = 0;
        for (; i < mText.length(); i++) {
            if (mText.charAt(i) == '\n') {
                // A newline ends a line only when more than five characters have passed since
                // lineStart; in "Hi\nrest" the newline at index 2 is not counted, so a short line
                // does not use up the limit.
                if (i - lineStart > 5) {
                    count++;
                }
                lineStart = i;
            } else {
                float handleWidth = textPaint.measureText(mText, lineStart, i) + marginWidth;

                if (count < line) {
                    handleWidth += dotWidth + moreWidth + moreMarginWidth ;
                }
                if (handleWidth >= lineWidth) {
                    count++;
                    lineStart = i;
                }
            }
            // Stops at the character where the requested line count is reached; if the text ends
            // first, mText.length() is returned and no cut happens.
            if (count >= line) {
                break;
            }
        }
        return i;
    }

    /**
     * 保存技能详情信息
     */
    public void setDataBean(SkillListBean.DataBean itemDataBean) {
        mItemDataBean = itemDataBean;
    }

    /**
     * 设置要展示的文本内容
     *
     * @param text 文本
     */
    public void setText(String text) {
        mText = text;
        mContent.setText(mText);
        // Clearing the cache forces the posted update to measure the new text again.
        mSimpleText = "";

        post(new Runnable() {
            @Override
            public void run() {
                updateExpandMode();
            }
        });
    }

    /**
     * A preview cut while the view had no width yet (the text came before the layout that sizes it, as when the
     * page is stopped or still hides its content) is cut again once the view has its width.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && w > 0 && !TextUtils.isEmpty(mSimpleText)) {
            setText(mText);
        }
    }
}
