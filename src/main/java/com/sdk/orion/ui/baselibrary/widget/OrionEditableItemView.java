/*
 * Builds, in code alone, a RelativeLayout row with three parts: a left image centred vertically, a
 * horizontal strip to its right, and a bottom row under that strip. The strip holds a label, an
 * underlined single-line edit field, a second label and a second edit field. The bottom row is an
 * image followed by text. The constructor first turns the default text size and margin into pixels
 * and then calls initView, which adds each child and ties the children to each other through the
 * RIGHT_OF, BELOW and ALIGN_LEFT rules on their fixed ids. Nested FlowLayout wraps its children
 * into rows, FlowTextView takes its background and text colours from theme attributes, and
 * EditLine is the single-line field type used in the strip.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

import java.util.ArrayList;
import java.util.List;

public class OrionEditableItemView extends RelativeLayout {

    /**
     * Packed ARGB colour with full alpha.
     */
    private int defaultColor = 0xff373737;
    /**
     * Holds sp at first and is replaced by pixels in the constructor; for example, 15 sp at a
     * scaledDensity of 2.0 becomes 30 px.
     */
    private int defaultSize  = 15;//单位sp
    private int defaultMaxEms = 10;
    /**
     * Holds dp at first and is replaced by pixels in the constructor; for example, 10 dp at a
     * density of 3.0 becomes 30 px.
     */
    private int defaultMargin = 10;//单位dp

    private Context mContext;

    /**
     * Pixel sizes for the left image; each init method applies a size only when both width and
     * height are nonzero, otherwise the child keeps wrap_content.
     */
    private int mLeftIVWidth;// 单位 px
    private int mLeftIVHeight;
    private int mLeftIVMarginLeft;

    /**
     * Used in initBottomIV as the bottom image's left margin, and only when a bottom drawable is
     * set.
     */
    private int mBottomMarginTop;
    private int mBottomIVWidth;
    private int mBottomIVHeight;

    private int mBottomTVMarginLeft;

    /**
     * A width and height for the first field take effect only as a pair of nonzero values; the
     * margins are always applied, and zero means no margin.
     */
    private int mFirstEVWidth;
    private int mFirstEVHeight;
    private int mFirstEVMarginLeft;
    private int mFirstEVMarginRight;

    private int mSecondEVWidth;
    private int mSecondEVHeight;
    private int mSecondEVMarginLeft;
    private int mSecondEVMarginRight;


    /**
     * Each params object is rebuilt on every call of its init method and stays attached to its
     * child afterwards.
     */
    private RelativeLayout.LayoutParams mBottomTVParams;
    private RelativeLayout.LayoutParams mLeftIVParams;
    private RelativeLayout.LayoutParams mBottomIVParams;

    private RelativeLayout.LayoutParams mTopLayoutParams;
    private RelativeLayout.LayoutParams mTopFirstTVParams;
    private RelativeLayout.LayoutParams mTopSecondTVParams;
    private RelativeLayout.LayoutParams mTopFirstEVParams;
    private RelativeLayout.LayoutParams mTopSecondEVParams;

    /**
     * 子View
     */
    private LinearLayout mTopLayout;
    /**
     * Each child is created in its init method only when the field is still null.
     */
    private TextView     mBottomTV;
    private ImageView    mBottomIV;
    private TextView     mTopFirstTV;
    private TextView     mTopSecondTV;
    private ImageView    mLeftIV;
    private EditLine   mTopFirstEV;
    private EditLine   mTopSecondEV;
    /**
     * Left ImageView
     */
    private Drawable mLeftIVDrawable;

    /**
     * Bottom ImageView
     */
    private Drawable mBottomIVDrawable;

    public OrionEditableItemView(Context context) {
        this(context, null);
    }

    public OrionEditableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unit conversion happens here on the field initialisers of each new instance, so a value is
     * scaled only once per view.
     */
    public OrionEditableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        defaultSize = sp2px(context, defaultSize);
        defaultMargin = dip2px(context, defaultMargin);
        getAttr(attrs);
        initView();
    }

    private void getAttr(AttributeSet attrs) {
    }

    /**
     * Runs in this order: left image, top strip with its four children, bottom image and text,
     * then the flow step.
     */
    private void initView() {
        initLeftImageView();
        initTopLayout();
        initBottomLayout();
        initFlowLayout();
    }

    private void initFlowLayout() {
    }

    /**
     * 底部文本
     */
    private void initBottomLayout() {
        initBottomIV();
        initBottomTV();
    }

    /**
     * 左侧图标
     */
    private void initLeftImageView() {
        if (mLeftIV == null) {
            mLeftIV = new ImageView(mContext);
        }
        mLeftIVParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns these subject-less rules on.
        mLeftIVParams.addRule(ALIGN_PARENT_LEFT, -1);
        mLeftIVParams.addRule(CENTER_VERTICAL, -1);
        // For example, a width of 40 with a height of 0 leaves both dimensions at wrap_content.
        if (mLeftIVHeight != 0 && mLeftIVWidth != 0) {
            mLeftIVParams.width = mLeftIVWidth;
            mLeftIVParams.height = mLeftIVHeight;
        }
        mLeftIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mLeftIV.setId(R.id.oLeftIVId);
        mLeftIV.setLayoutParams(mLeftIVParams);
        // The left margin and the image are set only when a drawable exists; without one, the
        // image has no content.
        if (mLeftIVDrawable != null) {
            mLeftIVParams.setMargins(mLeftIVMarginLeft, 0, 0, 0);
            mLeftIV.setImageDrawable(mLeftIVDrawable);
        }
        addView(mLeftIV);
    }

    /**
     * 上方包括两个
     */
    private void initTopLayout() {
        if (mTopLayout == null) {
            mTopLayout = new LinearLayout(mContext);
        }
        // Inside this RelativeLayout subclass, the bare name LayoutParams resolves to
        // RelativeLayout.LayoutParams.
        mTopLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Places the strip to the right of the left image through the image's id set in
        // initLeftImageView.
        mTopLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.oLeftIVId);
        mTopLayout.setOrientation(LinearLayout.HORIZONTAL);
        mTopLayout.setId(R.id.oTopLayout);
        mTopLayout.setLayoutParams(mTopLayoutParams);
        addView(mTopLayout);
        // The order of these four calls fixes the left-to-right order inside the horizontal strip:
        // label, field, label, field.
        initTopFirstTextView();
        initTopFirstEditView();
        initTopSecondTextView();
        initTopSecondEditView();
    }

    private void initTopFirstTextView() {
        if (mTopFirstTV == null) {
            mTopFirstTV = new TextView(mContext);
        }
        mTopFirstTVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTopFirstTV.setId(R.id.oTopFirstTV);
        mTopFirstTV.setLayoutParams(mTopFirstTVParams);
        mTopLayout.addView(mTopFirstTV);
    }

    private void initTopFirstEditView() {
        if (mTopFirstEV == null) {
            // The field is null here, so the helper always creates a new EditLine.
            mTopFirstEV = getBottomLineEditView(mTopFirstEV);
        }
        mTopFirstEVParams  = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (mFirstEVWidth != 0 && mFirstEVHeight != 0) {
            mTopFirstEVParams.width = mFirstEVWidth;
            mTopFirstEVParams.height = mFirstEVHeight;
        }
        // Margins apply on the left and right only, so the two fields can be spaced from the
        // labels beside them.
        mTopFirstEVParams.setMargins(mFirstEVMarginLeft, 0, mFirstEVMarginRight, 0);
        mTopFirstEV.setId(R.id.oTopFirstEV);
        mTopFirstEV.setLayoutParams(mTopFirstEVParams);
        mTopLayout.addView(mTopFirstEV);
    }

    private void initTopSecondTextView() {
        if (mTopSecondTV == null) {
            mTopSecondTV = new TextView(mContext);
        }
        mTopSecondTVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTopSecondTV.setId(R.id.oTopSecondTV);
        mTopSecondTV.setLayoutParams(mTopSecondTVParams);
        mTopLayout.addView(mTopSecondTV);
    }

    private void initTopSecondEditView() {
        if (mTopSecondEV == null) {
            mTopSecondEV = getBottomLineEditView(mTopSecondEV);
        }
        mTopSecondEVParams  = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (mSecondEVWidth != 0 && mSecondEVHeight != 0) {
            mTopSecondEVParams.width = mSecondEVWidth;
            mTopSecondEVParams.height = mSecondEVHeight;
        }
        mTopSecondEVParams.setMargins(mSecondEVMarginLeft, 0, mSecondEVMarginRight, 0);
        mTopSecondEV.setId(R.id.oTopSecondEV);
        mTopSecondEV.setLayoutParams(mTopSecondEVParams);
        mTopLayout.addView(mTopSecondEV);
    }

    /**
     * Creates an EditLine when given null and styles it: the bottom compound drawable draws a line
     * under the text in place of the default background.
     */
    private EditLine getBottomLineEditView(EditLine editView) {
        if (editView == null) {
            editView = new EditLine(mContext);
        }
        editView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.orion_sdk_line_one_px);
        // setBackground exists from API 16, so older devices keep their default field background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            editView.setBackground(null);
        }
        // Centred text alignment is available from API 17; on older versions the text keeps its
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
        // With setSingleLine in EditLine, text that is too long is cut at the end instead of
        // wrapping.
        editView.setEllipsize(TextUtils.TruncateAt.END);
        return editView;
    }

    /**
     * 底部文字
     */
    private void initBottomTV() {
        if (mBottomTV == null) {
            mBottomTV = new TextView(mContext);
        }
        mBottomTVParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sits to the right of the bottom image and below the strip, so both of those ids must be
        // set on their views.
        mBottomTVParams.addRule(RelativeLayout.RIGHT_OF, R.id.oBottomIVId);
        mBottomTVParams.addRule(RelativeLayout.BELOW, R.id.oTopLayout);
        mBottomTVParams.setMargins(mBottomTVMarginLeft, 0, 0, 0);
        mBottomTV.setId(R.id.oBottomTV);
        mBottomTV.setLayoutParams(mBottomTVParams);
        addView(mBottomTV);
    }

    /**
     * 底部图标
     */
    private void initBottomIV() {
        if (mBottomIV == null) {
            mBottomIV = new ImageView(mContext);
        }
        mBottomIVParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Lines up the image's left edge with the strip and places it directly below the strip.
        mBottomIVParams.addRule(ALIGN_LEFT, R.id.oTopLayout);
        mBottomIVParams.addRule(BELOW, R.id.oTopLayout);
        if (mBottomIVHeight != 0 && mBottomIVWidth != 0) {
            mBottomIVParams.width = mBottomIVWidth;
            mBottomIVParams.height = mBottomIVHeight;
        }
        mBottomIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBottomIV.setId(R.id.oBottomIVId);
        mBottomIV.setLayoutParams(mBottomIVParams);
        // As with the left image, the margin and drawable are applied only when a drawable exists.
        if (mBottomIVDrawable != null) {
            mBottomIVParams.setMargins(mBottomMarginTop, 0, 0, 0);
            mBottomIV.setImageDrawable(mBottomIVDrawable);
        }
        addView(mBottomIV);
    }

    /**
     * Lays its children out left to right and starts a new row when the next child's width plus
     * its horizontal margins would not fit. onMeasure and onLayout each work out the rows on their
     * own; only onLayout keeps them, in mAllViews and mLineHeight.
     */
    public static class FlowLayout extends ViewGroup {

        // 存放所有的view
        private List<List<View>> mAllViews = new ArrayList<>();
        // 存放每一行View中view的最大高度
        private List<Integer> mLineHeight = new ArrayList<>();

        public FlowLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Both overrides make sure every child carries MarginLayoutParams, so the casts in
         * onMeasure and onLayout succeed.
         */
        @Override
        protected LayoutParams generateLayoutParams(LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            // A child added without params gets match_parent for both dimensions.
            return new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT,
                    MarginLayoutParams.MATCH_PARENT);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            mAllViews.clear();
            mLineHeight.clear();
            // 累计一行View的高度
            int lineHeight = 0;
            // 累计一行View的宽度
            int lineWidth = 0;
            // Uses the full width, with no padding subtracted.
            int width = getWidth();
            List<View> lineViews = new ArrayList<>();
            int cCount = getChildCount();
            for (int i = 0; i < cCount; i++) {
                View child = getChildAt(i);
                MarginLayoutParams cLp = (MarginLayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                // For example, with a width of 300 and 200 already used, a child of 80 with
                // margins of 10 and 10 needs 300 and stays on the row, while one needing 301
                // wraps. A child too wide for an empty row still triggers this and leaves an empty
                // row of height zero ahead of it.
                if (cw + lineWidth + cLp.leftMargin + cLp.rightMargin > width) {
                    mLineHeight.add(lineHeight);
                    mAllViews.add(lineViews);
                    lineHeight = 0;
                    lineWidth = 0;
                    lineViews = new ArrayList<>();
                }

                // The row height is the tallest child on the row, counting its top and bottom
                // margins.
                lineHeight = Math.max(lineHeight, ch + cLp.topMargin + cLp.bottomMargin);
                lineWidth += cw + cLp.leftMargin + cLp.rightMargin;
                lineViews.add(child);
            }
            // 加载最后一行
            mLineHeight.add(lineHeight);
            mAllViews.add(lineViews);

            int left = 0;
            int top = 0;
            int lineNum = mAllViews.size();
            for (int i = 0; i < lineNum; i++) {
                // 当前行的views和高度
                lineViews = mAllViews.get(i);
                lineHeight = mLineHeight.get(i);

                for (int j = 0; j < lineViews.size(); j++) {
                    View child = lineViews.get(j);
                    // Children that are GONE are skipped only here; the first pass still counted
                    // their measured size and margins into the row widths.
                    if (child.getVisibility() == View.GONE) {
                        continue;
                    }
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    // 布局
                    int cl = left + lp.leftMargin;
                    int ct = top + lp.topMargin;
                    int cr = cl + child.getMeasuredWidth();
                    int cb = ct + child.getMeasuredHeight();
                    child.layout(cl, ct, cr, cb);
                    // Moves the cursor past the child and both of its horizontal margins, which
                    // matches the width counted in the first pass.
                    left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
                }
                left = 0;
                // Each row starts below the previous one by that row's tallest height including
                // margins.
                top += lineHeight;
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The parent sets a provisional size here; setMeasuredDimension below replaces it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
            int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
            int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
            int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
            int lineHeight = 0;
            int lineWidth = 0;
            int width = 0;
            int height = 0;

            int cCount = getChildCount();
            for (int i = 0; i < cCount; i++) {
                View childView = getChildAt(i);
                // measureChild gives children the parent's specs without taking their margins out;
                // the margins are added afterwards only for line fitting.
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
                int cw = childView.getMeasuredWidth() + marginLayoutParams.leftMargin +
                        marginLayoutParams.rightMargin;
                int ch = childView.getMeasuredHeight() + marginLayoutParams.topMargin +
                        marginLayoutParams.bottomMargin;
                // 换行
                if (lineWidth + cw > specWidthSize) {
                    width = Math.max(width, Math.max(lineWidth, cw));    // 取最大值
                    lineWidth = cw;     // 重新开启新行
                    height += lineHeight;
                    lineHeight = ch;
                } else {
                    lineWidth += cw;    // 累加至LineWidth
                    lineHeight = Math.max(lineHeight, ch);  // 取最大高度
                }
                // 考虑最后一行
                if (i == cCount - 1) {
                    width = Math.max(width, lineWidth);
                    height += lineHeight;
                }
            }
            // Only EXACTLY takes the spec size; other modes report the computed size, even beyond
            // an AT_MOST bound. For example, rows 280 and 150 wide with heights 40 and 50 give 280
            // by 90.
            setMeasuredDimension(
                    (specWidthMode == MeasureSpec.EXACTLY) ? specWidthSize : width,
                    (specHeightMode == MeasureSpec.EXACTLY) ? specHeightSize : height);
        }

        @Override
        public LayoutParams generateLayoutParams(AttributeSet attrs) {
            // Reads the layout_margin attributes from XML into MarginLayoutParams.
            return new MarginLayoutParams(getContext(), attrs);
        }
    }

    /**
     * A text view whose background and text colour state lists come from theme attributes, so they
     * change with view states such as pressed or selected.
     */
    public static class FlowTextView extends AppCompatTextView {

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

        private void init() {
            // Resolves the attributes against the theme id from OrionResConfig and not against the
            // view's own context theme.
            ContextThemeWrapper newContext = new ContextThemeWrapper(getContext(),
                    OrionResConfig.getInstance().getThemeId());
            Drawable drawable = AttrUtils.getDrawableAttr(newContext, R.attr.orion_sdk_custom_border_selector_drawable);
            setBackgroundDrawable(drawable);
            setTextColor(AttrUtils.getColorStateListAttr(newContext, R.attr.orion_sdk_custom_text_selector_drawable));
        }
    }

    /**
     * A single-line edit field with a hidden cursor; the post flag is only stored and read back,
     * and this class does nothing else with it.
     */
    public static class EditLine extends AppCompatEditText {
        private boolean mPostFlag;

        /**
         * Delegates so that setSingleLine and the hidden cursor apply whichever constructor is
         * used.
         */
        public EditLine(Context context) {
            this(context, null);
        }

        public void setPostFlag(boolean postFlag) {
            mPostFlag = postFlag;
        }

        public boolean shouldPost() {
            return mPostFlag;
        }

        public EditLine(Context context, AttributeSet attrs) {
            super(context, attrs);
            setSingleLine();
            setCursorVisible(false);
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 15 sp at a scale of 1.5 is 22.5,
     * plus 0.5 gives 23.
     */
    private int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Uses density, not scaledDensity, so the user's font scale does not apply: 10 dp at 2.75 is
     * 27.5, which rounds to 28.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
