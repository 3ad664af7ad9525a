/*
 * LabelView with a header line above the labels and a label area that can collapse. The
 * constructor adds a header holding the supported-device text, then replaces the inherited
 * container with an inner vertical layout placed below it, so label rows go there and the header
 * survives label resets. Each addLabels call first removes any toggle left by the previous call,
 * then lays out the rows. When there are more than two rows, it hides the extra rows and adds a
 * right-aligned toggle to the header that shows or hides them.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cmcm.xiaobao.phone.smarthome.AttrIds;
import com.cmcm.xiaobao.phone.smarthome.ColorIds;
import com.cmcm.xiaobao.phone.smarthome.DimenResources;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

import java.util.List;

public class SupportDeviceLabelView extends LabelView {

    /**
     * The support text is added first and sits at index 0; any child after it is a toggle added by
     * addLabels.
     */
    private RelativeLayout headerLayout;
    private TextView supportText;

    public SupportDeviceLabelView(Context context) {
        this(context, null);
    }

    public SupportDeviceLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupportDeviceLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        headerLayout = new RelativeLayout(context);
        addView(headerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        supportText = new TextView(context);
        supportText.setCompoundDrawablesWithIntrinsicBounds(SmartHomeDrawable.sh_sdk_ic_device_small, 0, 0, 0);
        supportText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(DimenResources.sh_sdk_margin_5));
        supportText.setText(SmartHomeStrings.smart_device_supported);
        supportText.setTextSize(12);
        supportText.setTextColor(ContextCompat.getColor(context, ColorIds.sh_sdk_gray));
        headerLayout.addView(supportText);

        // Assigned after the header is added, so rows land below it; LabelView.setLabelText then
        // clears only this inner group.
        container = new LinearLayout(context);
        ((LinearLayout)container).setOrientation(VERTICAL);
        container.setPadding(0, (int) getResources().getDimension(DimenResources.sh_sdk_margin_big), 0, 0);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSupportText(String count) {
        supportText.setText(count);
    }

    @Override
    protected void addLabels(List<String> labels) {
        // Keeps child 0, the support text; when no toggle is present this removes nothing.
        headerLayout.removeViews(1, headerLayout.getChildCount() - 1);
        // Clears the click forwarding left by a previous call, in case the new labels fit in two
        // rows.
        container.setOnClickListener(null);
        container.setClickable(false);
        super.addLabels(labels);
        if (container.getChildCount() > 2) { // 超过两行时只显示前两行
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColorStateList(AttrUtils.getAttrId(BaseApp.getAppContext(),
                                                                                       AttrIds.orion_sdk_smarthome_more_detail)));
            textView.setText(SmartHomeStrings.skill_more);
            textView.setTextSize(12);
            textView.setPadding(50, 0, 0, 0);

            headerLayout.addView(textView);
            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

            // With 5 rows, rows 2 to 4 are hidden and rows 0 and 1 stay visible.
            for (int i = 2; i < container.getChildCount(); i++) {
                container.getChildAt(i).setVisibility(GONE);
            }

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read back from the toggle's text: only the literal 更多 counts as
                    // collapsed, so a click expands the rows and relabels the toggle 隐藏, and any
                    // other text collapses them.
                    boolean showMore = "更多".equals(textView.getText().toString());
                    textView.setText(showMore ? "隐藏" : "更多");

                    for (int i = 2; i < container.getChildCount(); i++) {
                        container.getChildAt(i).setVisibility(showMore ? VISIBLE : GONE);
                    }
                }
            });

            // A tap anywhere in the label area acts as a tap on the toggle.
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.performClick();
                }
            });
        }
    }
}
