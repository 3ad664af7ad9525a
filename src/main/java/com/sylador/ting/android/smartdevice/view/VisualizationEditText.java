/*
 * Password field whose right compound drawable switches the text between hidden and visible when
 * tapped. init starts in password input type with the hide icon. onTouchEvent flips isChecked on
 * each ACTION_UP inside the icon's area, swapping the icon and the input type together so they
 * stay in step.
 */
package com.sylador.ting.android.smartdevice.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sylador.ting.android.smartdevice.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 可点击”查看密码“EditText
 */

public class VisualizationEditText extends EditText {

    /**
     * Icon shown while the text is masked. mRightDrawablePressed is the icon used while the text
     * is visible.
     */
    private Drawable mRightDrawableNormal;
    private Drawable mRightDrawablePressed;
    /**
     * Per instance, so each field keeps its own toggle state.
     */
    private Boolean isChecked;

    {
        AppMethodBeat.i(92412);
        isChecked = false;
        AppMethodBeat.o(92412);
    }

    public VisualizationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(92392);
        init();
        AppMethodBeat.o(92392);
    }

    public VisualizationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(92394);
        init();
        AppMethodBeat.o(92394);
    }

    public VisualizationEditText(Context context) {
        super(context);
        AppMethodBeat.i(92396);
        init();
        AppMethodBeat.o(92396);
    }

    private void init() {
        AppMethodBeat.i(92402);
        //设置字体为隐藏状态下
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mRightDrawableNormal = getResources().getDrawable(R.drawable.smart_device_hide_pwd);
        mRightDrawablePressed = getResources().getDrawable(R.drawable.smart_device_see_pwd);
        // Both icons get the hide icon's minimum width and height, so swapping them keeps the same
        // bounds.
        mRightDrawablePressed.setBounds(0, 0, mRightDrawableNormal.getMinimumWidth(), mRightDrawableNormal
                .getMinimumHeight());
        mRightDrawableNormal.setBounds(0, 0, mRightDrawableNormal.getMinimumWidth(), mRightDrawableNormal
                .getMinimumHeight());
        // Keeps the current left drawable, sets top and bottom to null and puts the hide icon on
        // the right.
        setCompoundDrawables(getCompoundDrawables()[0], null, mRightDrawableNormal, null);
        AppMethodBeat.o(92402);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(92410);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The icon area lies between the total right padding (icon plus padding) and the plain
            // right padding. For example, width 600, total right padding 80 and right padding 20
            // accept x strictly between 520 and 580.
            if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
                //此处为右边图标的响应区域
                if (!isChecked) {
                    // Only the right drawable changes; the other three sides are read back and
                    // kept.
                    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mRightDrawablePressed, getCompoundDrawables()[3]);
                    // 显示密码
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor after the last character once the input type has changed.
                    setSelection(getText().toString().length());
                } else {
                    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mRightDrawableNormal, getCompoundDrawables()[3]);
                    // 隐藏密码
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    setSelection(getText().toString().length());
                }
                // Flips once per release inside the icon area; releases elsewhere leave it
                // unchanged.
                isChecked = !isChecked;
            }
        }
        // Every event still reaches EditText, so focus and cursor handling also work for taps on
        // the icon.
        boolean result = super.onTouchEvent(event);
        AppMethodBeat.o(92410);
        return result;
    }
}
