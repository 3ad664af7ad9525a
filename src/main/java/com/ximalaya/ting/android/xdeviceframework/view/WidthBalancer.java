/*
 * Balances the widths of the title bar's left, center and right regions on the first global layout
 * after registration, then unregisters itself. It measures each region's natural width. It then
 * works out new widths against the screen width minus 10 dp on each side, so the center sits
 * between equal sides where possible. Finally it writes the widths back with alignment rules for a
 * RelativeLayout or FrameLayout root.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ximalaya.ting.android.xdeviceframework.ResourceIds;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class WidthBalancer implements ViewTreeObserver.OnGlobalLayoutListener {

	WidthBalancer(TitleBar2 titleBar) {
		this.titleBar = titleBar;
	}

	final TitleBar2 titleBar;
	
	@Override
	public void onGlobalLayout() {
		AppMethodBeat.i(23248);
		// Unregistered first, so the layout-param changes below, which cause another layout pass,
		// do not run this again.
		ComponentStateUtil.removeGlobalLayoutListener(titleBar.rootView.getViewTreeObserver(), this);
		if(titleBar.rootView == null){
			AppMethodBeat.o(23248);
			return;
		}

		View leftLayout = titleBar.rootView.findViewById(ResourceIds.layout_left);
		if(leftLayout == null){
			AppMethodBeat.o(23248);
			return;
		}
		View rigtLayout = titleBar.rootView.findViewById(ResourceIds.layout_right);
		if(rigtLayout == null){
			AppMethodBeat.o(23248);
			return;
		}
		View centerLayout = titleBar.rootView.findViewById(ResourceIds.layout_center);
		if(centerLayout == null){
			AppMethodBeat.o(23248);
			return;
		}

		ViewGroup.LayoutParams leftLParams = leftLayout.getLayoutParams();
		ViewGroup.LayoutParams centerLParams = centerLayout.getLayoutParams();
		ViewGroup.LayoutParams rightLParams = rigtLayout.getLayoutParams();

		// Widths are reset to wrap content, and each region is measured with unspecified (0, 0)
		// specs to get its natural width.
		leftLParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		centerLParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		rightLParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

		leftLayout.measure(0, 0);
		centerLayout.measure(0, 0);
		rigtLayout.measure(0, 0);

		int leftWidth = leftLayout.getMeasuredWidth();
		int rightWidth = rigtLayout.getMeasuredWidth();
		int centerWidth = centerLayout.getMeasuredWidth();

		int allTotalWidth = DensityUtil2.getScreenWidth((Context) titleBar.activity) - DensityUtil2.dp2px(titleBar.activity, 10.0F) * 2;
		// With 1000 px available and both sides empty, each side becomes 333; if the center is
		// also empty, the else branch below then sets left to 1000 - 333 = 667.
		if (leftWidth == 0 && rightWidth == 0) {// 如果左右两边都为空，则左右两边各占标题栏宽度的三分之一
			leftWidth = allTotalWidth / 3;
			rightWidth = leftWidth;
		} else if (leftWidth == 0 || rightWidth == 0) {// 如果左右任意一边为空，则让两边宽度相等，为了让中间层内容显示在中间
			leftWidth = Math.max(leftWidth, rightWidth);
			rightWidth = Math.max(leftWidth, rightWidth);
		}

		// With 1000 px: left 200, right 100 and center content give a center of 1000 - 2*200 =
		// 600. With left 600 and right 100, 1000 - 1200 is negative, so the center becomes 1000 -
		// 200 = 800 and right becomes 1000 - 600 = 400.
		if(centerWidth != 0) {
			int centerTotal = allTotalWidth - Math.max(leftWidth, rightWidth) * 2;
			if (centerTotal < 0) {
				centerTotal = allTotalWidth - Math.min(leftWidth, rightWidth) * 2;
				// 中间放不下时，较窄的一边取剩余的宽度
				if (leftWidth > rightWidth) {
					rightWidth = allTotalWidth - leftWidth;
				} else {
					leftWidth = allTotalWidth - rightWidth;
				}
			}
			centerWidth = centerTotal;
		}else{
			// With no center content, left takes whatever width right does not use.
			leftWidth = allTotalWidth - rightWidth;
		}

		/**
		 * 在padCenter=true时，中间布局按较窄一边计算宽度，并通过center_layout的padding补齐左右两边的宽度差
		 */
		if (titleBar.padCenter) {
			// E.g. left 300, right 100, 1000 px: the center becomes 800 with 200 px of left
			// padding.
			centerWidth = allTotalWidth - Math.min(leftWidth, rightWidth) * 2;
			if (leftWidth > rightWidth){
				centerLayout.setPadding(leftWidth - rightWidth, 0, 0, 0);
			} else if (leftWidth < rightWidth){
				centerLayout.setPadding(0, 0, rightWidth - leftWidth, 0);
			}
		}

		leftLParams.width = leftWidth;
		centerLParams.width = centerWidth;
		rightLParams.width = rightWidth;

		// The casts rely on the regions being direct children of the root so their params match
		// its type; any other root type only gets the widths.
		if (titleBar.rootView instanceof RelativeLayout) {
			((RelativeLayout.LayoutParams) centerLParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
			((RelativeLayout.LayoutParams) rightLParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (titleBar.rootView instanceof FrameLayout) {
			((FrameLayout.LayoutParams) centerLParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
			((FrameLayout.LayoutParams) rightLParams).gravity = Gravity.RIGHT;
		}
		leftLayout.setLayoutParams(leftLParams);
		rigtLayout.setLayoutParams(rightLParams);
		centerLayout.setLayoutParams(centerLParams);
		AppMethodBeat.o(23248);
	}
}
