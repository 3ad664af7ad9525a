/*
 * Makes a RelativeLayout square by measuring it and its children with the parent's width on both
 * axes. The height spec the parent passes in is replaced by the width spec, so the children get a
 * square area.
 */
package com.sylador.ting.android.framework.smartdevice.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SquareRelativeLayout extends RelativeLayout {
	public SquareRelativeLayout(Context context) {

		super(context);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		AppMethodBeat.i(48795);
		// With a minimum of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
		// for UNSPECIFIED, which then leads to a 0×0 layout.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		getMeasuredHeight();

		widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

		heightMeasureSpec = widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		AppMethodBeat.o(48795);
	}

}
