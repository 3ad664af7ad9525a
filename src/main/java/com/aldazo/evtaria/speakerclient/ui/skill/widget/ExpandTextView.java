/*
 * Shows a block of grey text that collapses to about two lines with a trailing dot string and a
 * "more" label, and expands to the full text on click. setText stores the text after a 100ms delay
 * and then calls updateExpandMode. That method either shows the full text or builds and caches a
 * shortened version, using findNewLineIndex to measure where the second line ends. Clicks toggle
 * mMode and run updateExpandMode again. Expanding also sends report events when a data bean has
 * been set with setDataBean.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.infoc.SkillDetailReporter;
import com.aldazo.evtaria.speakerclient.infoc.SmartHomeReporter;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;
import com.aldazo.evtaria.speakerclient.ui.skill.subskill.SubSkillFactory;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;

/**
 * Des 支持展开收起的 TextView
 */
public class ExpandTextView extends RelativeLayout{

  // 文本
  private String mText;
  // 缩略文本
  private String mSimpleText;
  // 缩略模式
  private static final int MODE_SHRINK = 1;
  // 展开模式
  private static final int MODE_EXPAND = 2;
  // 展示缩略文本时，后面跟的点号
  private String mDot;
  // 指定当前的展示模式，默认为缩略
  private int mMode;
  // 内容 TextView
  private TextView mContent;
  // more TextView
  private TextView mMore;
  // more 文本右边距
  private int mMoreMarginRight;
  /**
   * Optional; report sends nothing while this is null.
   */
  private SkillItemBean.DataBean mItemDataBean;

  public ExpandTextView(Context context) {
    super(context);
    mDot = "...  ";
    mMoreMarginRight = 4;
    mMode = MODE_SHRINK;
    initView();
  }

  public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mDot = "...  ";
    mMoreMarginRight = 4;
    mMode = MODE_SHRINK;

    // Attribute index 0 of the styleable supplies text given in XML, which initView then puts into
    // the content view.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.orion_sdk_ExpandTextView, defStyleAttr, 0);
    mText = typedArray.getString(0);
    typedArray.recycle();

    initView();
  }

  /**
   * 延迟 100ms 后设置文本并按当前模式更新展示
   * @param text  文本
   */
  public void setText(final String text) {
    // Everything runs inside the delayed runnable, including storing the text. findNewLineIndex
    // reads getMeasuredWidth, so the width it uses is whatever measurement exists 100ms later.
    // mMode is not reset, so an expanded view still shows the new text in full.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        ExpandTextView.this.mText = text;
        // Clearing the cache forces updateExpandMode to measure the new text again instead of
        // reusing the shortened version of the old one.
        mSimpleText = null;
        mMore.setVisibility(GONE);
        mContent.setText(text);
        updateExpandMode();
      }
    }, 100);
  }

  public void setDataBean(SkillItemBean.DataBean dataBean) {
    mItemDataBean = dataBean;
  }

  private void initView() {
    // 创建内容文本
    mContent = new TextView(getContext());
    mContent.setTextColor(Color.parseColor("#7b7b7d"));
    mContent.setTextSize(12);
    mContent.setLineSpacing(0, 1.2f);
    // Bottom gravity keeps the content text on the lower edge, the same edge the "more" label is
    // aligned to in updateExpandMode.
    mContent.setGravity(Gravity.BOTTOM);
    mContent.setText(mText);
    addView(mContent);

    // 创建 More 文本
    mMore = new TextView(getContext());
    mMore.setTextColor(Color.parseColor("#03A9F4"));
    mMore.setTextSize(13);
    mMore.setVisibility(GONE);
    mMore.setLineSpacing(0, 1.2f);
    mMore.setText(R.string.skill_more);
    addView(mMore);

    // A click anywhere on the view toggles the mode. Only the shrink-to-expand direction sends
    // report events.
    setOnClickListener(v -> {
      if (mMode == MODE_SHRINK) {
        // 切换到展示全部
        mMode = MODE_EXPAND;
        report();
      } else {
        // 切换到展示简略文本
        mMode = MODE_SHRINK;
      }
      updateExpandMode();
    });
  }

  // 根据 ExpandMode 切换展示文本
  private void updateExpandMode() {
    // Empty or null text leaves the current display as it is.
    if (TextUtils.isEmpty(mText)) return;
    // 文本没办法缩略
    if (mText.equals(mSimpleText)) {
      // 隐藏 More 控件，直接展示全文
      mMore.setVisibility(GONE);
    } else if (mMode == MODE_SHRINK) {
      // mSimpleText is set only by the branch below and cleared by setText, so a non-empty value
      // is always the cached result for the current mText.
      if (!TextUtils.isEmpty(mSimpleText)) {
        // 直接使用缓存的缩略文本
        mContent.setText(mSimpleText);
        // 显示 More 控件
        mMore.setVisibility(VISIBLE);
      } else {
        // 首先确定前两行能塞多少文本
        int mIndex = findNewLineIndex(2);
        // A negative index would mean no cut point, so it is treated as "show everything".
        if (mIndex < 0) {
          mIndex = mText.length();
        }

        String shortText = mText;
        // The text is cut only when the cut point falls before its end; otherwise shortText stays
        // the full text. It is cached below, so the next call matches the equals check above and
        // keeps "more" hidden.
        if (mIndex < mText.length()) {
          shortText = mText.substring(0, mIndex);
          shortText = shortText + mDot;

          // "more" is pinned to the bottom-right corner, with a right margin of mMoreMarginRight
          // dp, so it sits at the end of the second line beside the dot string.
          RelativeLayout.LayoutParams layoutParams = (LayoutParams) mMore.getLayoutParams();
          if (layoutParams == null) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          }
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
          layoutParams.setMargins(0, 0, DensityUtil.dip2px(getContext(), mMoreMarginRight), 0);
          mMore.setLayoutParams(layoutParams);

          mMore.setVisibility(VISIBLE);
        }
        mContent.setText(shortText);
        mSimpleText = shortText;
      }
    } else {
      // 展示全文
      mContent.setText(mText);
      // 隐藏 More 文本
      mMore.setVisibility(GONE);
    }
  }

  /**
   * 返回文本的缩略索引，缩略位置为 maxLine 行
   * @param maxLine 多少行后缩略文本
   * @return 缩略文本对应的位置; 如果文本无法缩略则返回文本长度
   */
  private int findNewLineIndex(int maxLine) {
    TextPaint paint = mContent.getPaint();
    // The reserve width for the trailing dots is measured from mDot without its last character.
    float dotWidth = paint.measureText(mDot, 0, mDot.length() - 1);
    LogUtil.d("test", "width=" + getMeasuredWidth() + ";paddingLeft=" + getPaddingLeft() + ";paddingRight=" + getPaddingRight());
    // The usable line width is the measured width minus padding; before the view is measured this
    // is 0 or less, and the loop then breaks on the first ordinary characters.
    int lineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    float moreWidth = mMore.getPaint().measureText(getContext().getString(R.string.skill_more), 0, 1);
    int mMarginInDp = 18;
    int margin = DensityUtil.dip2px(getContext(), mMarginInDp);
    int moreMarginRight = DensityUtil.dip2px(getContext(), mMoreMarginRight);

    int lineChange = 0;
    int lineStart = 0;
    int i;
    for (i = 0; i < mText.length(); i++) {
      if (mText.charAt(i) == '\n') {
        // 换行字符
        if (i - lineStart > 5) {
          lineChange++;
        }
        lineStart = i;
      } else {
        // 普通字符
        float measure = paint.measureText(mText, lineStart, i);
        // 未达到最大行数时，预留 dot 和 more 的宽度
        float measureNow = measure + margin;
        // The shown loop breaks as soon as lineChange reaches maxLine, so this check is true on
        // every pass and the dot, "more" and margin widths are always reserved. For example, with
        // lineWidth 300px, an 18dp margin of 36px and reserves of 44px, a line breaks at the first
        // character where the measured run reaches 220px.
        if (lineChange < maxLine) {
          measureNow += dotWidth + moreWidth + moreMarginRight;
        }

        if (measureNow >= lineWidth) {
          // 换行
          lineChange++;
          lineStart = i;
        }
      }
      if (lineChange >= maxLine) {
        break;
      }
    }
    // i is the index of the character where the second break happened, or mText.length() when the
    // loop finished without reaching maxLine.
    return i;
  }

  private void report() {
    if (mItemDataBean != null) {
      // Skill types that SubSkillFactory.isMidea accepts also send a SmartHomeReporter click
      // event; every expand with a data bean set sends the skill detail report.
      if (SubSkillFactory.isMidea(mItemDataBean.getSkill_type())) {
        SmartHomeReporter.reportClickAction("6");
      }
      SkillDetailReporter.reportSkill(mItemDataBean.getSkill_id(), mItemDataBean.getSkill_name(), "2");
    }
  }
}
