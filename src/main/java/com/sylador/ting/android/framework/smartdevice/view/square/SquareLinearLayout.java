/*
 * Forces a LinearLayout to be square. It takes the width granted by the parent and measures itself
 * and its children with that width as an exact height as well.
 */
package com.sylador.ting.android.framework.smartdevice.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SquareLinearLayout extends LinearLayout {
	public SquareLinearLayout(Context context) {

		super(context);
	}

	public SquareLinearLayout(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		AppMethodBeat.i(48772);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		getMeasuredHeight();

		// The width is passed as EXACTLY, so a parent spec of AT_MOST 300 gives a 300×300 layout.
		// Because getDefaultSize with a minimum of 0 returns 0 for UNSPECIFIED, such a spec yields
		// 0×0.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

		heightMeasureSpec = widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		AppMethodBeat.o(48772);
	}

}
