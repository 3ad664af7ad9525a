/*
 * Shows a title row (an icon and a "supported devices" caption) above a vertical list of label
 * rows, and collapses that list to two rows when it holds more. The constructor builds the title
 * row and sets the inherited container to a vertical LinearLayout. After the base class has filled
 * the container, initLayout counts its children. If there are more than two, it adds a "more" text
 * at the right of the title row and hides every row past the second. The visibility of that "more"
 * text is the only record of whether the list is collapsed or expanded, and both click handlers
 * read or change it.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;

public class SupportDeviceLabelView extends LabelView {

    /**
     * Rows shown while collapsed: children at index 0 and 1 stay visible, and hiding starts at
     * index 2.
     */
    private static final int MAX_SHOW_LINE_COUNT = 2;

    private RelativeLayout mTitleLayout;

    public SupportDeviceLabelView(Context context) {
        this(context, null);
    }

    public SupportDeviceLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportDeviceLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A RelativeLayout lets the "more" text added later in initLayout be pinned to the right
        // edge while the caption stays on the left.
        mTitleLayout = new RelativeLayout(context);
        addView(mTitleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(context);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mini_equipment, 0, 0, 0);
        titleTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.margin_small));
        titleTv.setText(R.string.smart_device_supported);
        titleTv.setTextSize(13);
        titleTv.setTextColor(getResources().getColor(R.color.text_color_black));
        mTitleLayout.addView(titleTv);

        // Replaces the inherited container, so the LinearLayout cast on the next line holds and
        // the rows stack vertically.
        mContainerLayout = new LinearLayout(context);
        ((LinearLayout) mContainerLayout).setOrientation(LinearLayout.VERTICAL);
        mContainerLayout.setPadding(0, (int) getResources().getDimension(R.dimen.margin_big), 0, 0);
        addView(mContainerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initLayout(String[] labels) {
        super.initLayout(labels);
        // For example, 5 rows hide indices 2 to 4 and add "more"; exactly 2 rows add nothing and
        // hide nothing.
        if (mContainerLayout.getChildCount() > MAX_SHOW_LINE_COUNT) {
            // "more" button shown at the right of the title
            TextView moreTv = new TextView(getContext());
            moreTv.setTextColor(getResources().getColorStateList(R.color.text_color_blue));
            moreTv.setText(R.string.skill_more);
            moreTv.setTextSize(13);
            // The left padding is a raw pixel value, not a dimension resource, so it does not
            // scale with screen density.
            moreTv.setPadding(50, 0, 0, 0);
            // addView gives moreTv RelativeLayout.LayoutParams, so the cast below only works after
            // this call.
            mTitleLayout.addView(moreTv);
            ((RelativeLayout.LayoutParams) moreTv.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

            //hide the lines beyond MAX_SHOW_LINE_COUNT
            for (int i = MAX_SHOW_LINE_COUNT; i < mContainerLayout.getChildCount(); i++) {
                mContainerLayout.getChildAt(i).setVisibility(GONE);
            }

            // Expands the list: shows every hidden row and hides "more", which marks the list as
            // expanded.
            moreTv.setOnClickListener(view -> {
                for (int i = MAX_SHOW_LINE_COUNT; i < mContainerLayout.getChildCount(); i++) {
                    mContainerLayout.getChildAt(i).setVisibility(VISIBLE);
                    moreTv.setVisibility(GONE);
                }
            });

            // Tapping the rows toggles the list. A gone "more" means the list is expanded, so it
            // collapses back to two rows. Otherwise it expands. Either way "more" is set to the
            // opposite state of the extra rows.
            mContainerLayout.setOnClickListener(view -> {
                if (moreTv.getVisibility() == GONE) {
                    for (int i = MAX_SHOW_LINE_COUNT; i < mContainerLayout.getChildCount(); i++) {
                        mContainerLayout.getChildAt(i).setVisibility(GONE);
                        moreTv.setVisibility(VISIBLE);
                    }
                } else {
                    for (int i = MAX_SHOW_LINE_COUNT; i < mContainerLayout.getChildCount(); i++) {
                        mContainerLayout.getChildAt(i).setVisibility(VISIBLE);
                        moreTv.setVisibility(GONE);
                    }
                }
            });

        }
    }
}
