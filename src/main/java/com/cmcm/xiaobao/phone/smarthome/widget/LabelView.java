/*
 * Vertical layout that shows a list of strings as labels wrapped into horizontal rows.
 * setLabelText clears the container and calls addLabels, which measures each label and starts a
 * new row when the next one would overflow the available width. The container defaults to this
 * view itself; a subclass may point it at an inner group, and addLabels then fills that group
 * instead.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.support.Dimens;
import com.cmcm.xiaobao.phone.smarthome.ColorIds;
import com.cmcm.xiaobao.phone.smarthome.DimenResources;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;

import java.util.List;

public class LabelView extends LinearLayout {

    private Context context;
    protected ViewGroup container;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        container = this;
        this.context = context;
    }

    public void setLabelText(List<String> labelText) {
        if (container == null) {
            throw new IllegalArgumentException("container can not be null");
        }

        // Clearing first makes repeated calls replace the labels rather than append more rows.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        addLabels(labelText);
    }

    protected void addLabels(List<String> labels) {
        Context context = getContext();

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        container.addView(layout);

        int totalWidth = 0;
        int margin = (int) getResources().getDimension(DimenResources.sh_sdk_margin_big);
        int maxWidth = Dimens.getScreenWidth() - Dimens.dpToPx(40.0F) - getPaddingLeft() - getPaddingRight();
        for (String skillName : labels) {
            TextView textView = new TextView(context);
            textView.setBackgroundResource(SmartHomeDrawable.sh_sdk_shape_label);
            textView.setTextColor(ContextCompat.getColor(this.context, ColorIds.half_black));
            textView.setText(skillName);
            textView.setSingleLine();
            textView.setTextSize(12);

            // The width counts the label's text, its padding and one margin, even for the first
            // label in a row, which gets no margin. With maxWidth 1000 and widths 400, 400 and
            // 300, the third label pushes the total to 1100 and starts a new row.
            int width = (int) (textView.getPaint().measureText(skillName)) + textView.getPaddingLeft() +
                    textView.getPaddingRight() + margin;
            if (totalWidth + width > maxWidth) {
                layout = new LinearLayout(context);
                layout.setOrientation(HORIZONTAL);
                // Rows after the first get 12dp of top padding to space them vertically.
                layout.setPadding(0, Dimens.dpToPx(12.0F), 0, 0);
                container.addView(layout);
                totalWidth = 0;
            }

            layout.addView(textView);
            totalWidth += width;
            // Only labels after the first in a row get a left margin, so each row starts flush;
            // the params that addView created are edited in place.
            if (layout.getChildCount() != 1) {
                LayoutParams params = (LayoutParams) textView.getLayoutParams();
                params.leftMargin = margin;
            }
        }

    }

}
