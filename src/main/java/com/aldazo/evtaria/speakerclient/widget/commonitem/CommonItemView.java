/*
 * Builds the row in code as a horizontal LinearLayout of icon, title, value, Switch and arrow,
 * then reads optional XML attributes for the icon, the texts and which of switch and arrow to
 * show. A row click goes first to the ItemClickListener and then to the OnCommonClickListener. A
 * switch tap goes only to the listener set by setOnSwitchClickListener, which also shows the
 * switch and hides the arrow. While the Switch is visible it holds the selection: setSelected
 * mirrors into it and isSelected reads from it.
 */
package com.aldazo.evtaria.speakerclient.widget.commonitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;

/**
 * A settings row (Me, settings, about, upgrade pages): icon, title, value text on the right, and a switch or
 * an arrow. A click on the row goes to the item and common click listeners; a click on the switch to the
 * switch listener, and the row's selected state is the switch's state.
 */
public class CommonItemView extends LinearLayout {

    /** A row was clicked. The screens name the callback in different ways; each may be overridden. */
    public interface ItemClickListener {
        /**
         * The default calls both other names, so a screen can override whichever one it uses.
         * Overriding onItemClick itself skips them both.
         */
        default void onItemClick(CommonItemView view) {
            onCommonItemClick(view);
            onItemClicked(view);
        }

        default void onCommonItemClick(CommonItemView view) {
        }

        default void onItemClicked(CommonItemView view) {
        }
    }

    public interface OnCommonClickListener {
        void onClickListener(CommonItemView view);
    }

    /** A click on one of the row's parts. */
    public interface ClickCallback {
        void onClickListener();
    }

    ItemClickListener itemClickListener;
    OnCommonClickListener commonClickListener;
    ClickCallback firstClickCallback;
    ClickCallback secondClickCallback;
    ClickCallback thirdClickCallback;
    ClickCallback fourthClickCallback;
    ClickCallback fifthClickCallback;
    CompoundButton.OnCheckedChangeListener firstCheckedChangeListener;
    CompoundButton.OnCheckedChangeListener secondCheckedChangeListener;

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView valueView;
    private final Switch switchView;
    private final TextView arrowView;
    private OnClickListener switchClickListener;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(52));

        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(12);
        addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xFF222222);
        // Width 0 with weight 1 gives the title all the space the other parts leave, which pushes
        // value, switch and arrow to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        valueView.setTextColor(0xFF888888);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        switchView = new Switch(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = new TextView(context);
        arrowView.setText("›");
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setTextColor(0xFFBBBBBB);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(8);
        addView(arrowView, arrowParams);

        // Without XML attributes the row shows an arrow and no switch. With attributes, the arrow
        // defaults to the opposite of civ_show_switch.
        boolean showSwitch = false;
        boolean showArrow = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyleAttr, 0);
            Drawable icon = a.getDrawable(R.styleable.CommonItemView_civ_icon);
            iconView.setImageDrawable(icon);
            titleView.setText(a.getString(R.styleable.CommonItemView_civ_title));
            valueView.setText(a.getString(R.styleable.CommonItemView_civ_value));
            showSwitch = a.getBoolean(R.styleable.CommonItemView_civ_show_switch, false);
            showArrow = a.getBoolean(R.styleable.CommonItemView_civ_show_arrow, !showSwitch);
            a.recycle();
        }
        // The icon is hidden when no drawable was given, so the title then starts at the padding.
        iconView.setVisibility(iconView.getDrawable() == null ? GONE : VISIBLE);
        switchView.setVisibility(showSwitch ? VISIBLE : GONE);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);

        // Without a switch listener the Switch toggles itself as usual, and that change still
        // reaches the checked-change listener.
        switchView.setOnClickListener(v -> {
            if (switchClickListener != null) {
                // The listener reads the state before the tap and sets the new one (setSelected)
                // once it is confirmed, so the Switch's own toggle is undone first.
                switchView.setChecked(!switchView.isChecked());
                // The listener receives the row, not the Switch, as the clicked view.
                switchClickListener.onClick(this);
            }
        });
        switchView.setOnCheckedChangeListener(new FirstCheckedListener(this));
        // Set through super so the row's dispatch is installed once. setOnClickListener is not
        // overridden here, so a caller who sets it on this view replaces this dispatch.
        super.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this);
            }
            if (commonClickListener != null) {
                commonClickListener.onClickListener(this);
            }
        });
    }

    /**
     * Rounds to the nearest pixel. At density 1.33125, dp(24) is 31.95 + 0.5 = 32.45, which gives
     * 32 rather than the truncated 31.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCommonClickListener(OnCommonClickListener listener) {
        commonClickListener = listener;
    }

    /** Listener of clicks on the row's switch (the row's selected state is the switch's). */
    public void setOnSwitchClickListener(OnClickListener listener) {
        switchClickListener = listener;
        // A switch listener shows the switch even when XML hid it, so from then on isSelected
        // reads the Switch.
        switchView.setVisibility(VISIBLE);
        arrowView.setVisibility(GONE);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        firstCheckedChangeListener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setRightString(CharSequence value) {
        valueView.setText(value);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The null check covers calls made before the constructor has created the Switch.
        // setChecked runs only when the state actually differs.
        if (switchView != null && switchView.isChecked() != selected) {
            switchView.setChecked(selected);
        }
    }

    @Override
    public boolean isSelected() {
        // A hidden Switch leaves selection to the plain View state, so a row without a switch
        // still keeps its value. For example, setSelected(true) followed by isSelected() gives
        // true in both cases.
        return switchView != null && switchView.getVisibility() == VISIBLE ? switchView.isChecked() : super.isSelected();
    }
}
