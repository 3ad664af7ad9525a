/*
 * Lays out short string labels as rows of tags that wrap when the next tag would exceed an
 * estimated row width. setLabelText clears the container and calls initLayout. initLayout adds
 * horizontal rows to mContainerLayout and fills them from left to right. Tag widths are estimated
 * from the character count and the text size, not measured.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.BaseUtil;

public class LabelView extends LinearLayout {

  /**
   * Set to this view in the constructor; it is protected, so subclasses can point rows at another
   * container.
   */
  protected ViewGroup mContainerLayout;


  public LabelView(Context context) {
    this(context, null);
  }

  public LabelView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.setOrientation(LinearLayout.VERTICAL);
    mContainerLayout = this;
  }

  /**
   *  根据Text 的宽度计算每一行显示的label个数，不能超过容器的宽度
   * @param labels label Text
   */
  public void setLabelText(String[] labels) {
    if (mContainerLayout == null) {
      throw new IllegalArgumentException("container can not be null");
    }
    if (mContainerLayout.getChildCount() > 0 ) {
      mContainerLayout.removeAllViews();
    }
    initLayout(labels);
  }

  protected void initLayout(String[] datas) {
    Context context = getContext();
    LinearLayout mRootLayout = new LinearLayout(context);
    mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
    mContainerLayout.addView(mRootLayout);
    int marginSmall = (int) getResources().getDimension(R.dimen.margin_small);
    // The row limit is the screen width minus 40dp and this view's horizontal padding, so it does
    // not depend on the view having been measured.
    int width = BaseUtil.getScreenWidth(context)- BaseUtil.dp2px(context, 40) - getPaddingLeft() - getPaddingRight();
    int textSize =12;
    int currentWidth = 0;
    for (String label : datas) {
      TextView tv = new TextView(context);
      tv.setBackgroundResource(R.drawable.shape_label);
      tv.setTextColor(getResources().getColor(R.color.half_black));
      tv.setText(label);
      tv.setSingleLine();
      tv.setTextSize(textSize);
      // 计算单个文字需要的宽度=汉字的宽度+ margin
      int textWidth = com.aldazo.evtaria.speakerclient.utils.DensityUtils.spToPx(context, textSize);
      // The estimate treats every character as one square of the text size. For example, if 12sp
      // converts to 36px, a 4-character label counts as 144px plus the TextView's horizontal
      // padding plus marginSmall.
      int tvWidth = label.length() * textWidth + tv.getPaddingLeft() + tv.getPaddingRight() + marginSmall;
      // When the tag would overflow, a new row with marginSmall top padding is started. A tag
      // wider than the limit on its own still starts a new row and stays there, even when the
      // current row is empty.
      if (currentWidth + tvWidth > width) {
        currentWidth = 0;
        mRootLayout = new LinearLayout(context);
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setPadding(0, marginSmall, 0, 0);
        mContainerLayout.addView(mRootLayout);
      }
      mRootLayout.addView(tv);
      currentWidth = currentWidth + tvWidth;
      // After addView the TextView holds LinearLayout params; every tag except the first in a row
      // gets a marginSmall left gap.
      if (mRootLayout.getChildCount() != 1) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.leftMargin = marginSmall;
      }
    }
  }
}
