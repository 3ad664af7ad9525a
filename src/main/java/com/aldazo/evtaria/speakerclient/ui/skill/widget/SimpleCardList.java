/*
 * Shows a vertical list of text cards, each 46dp tall with a 20dp top gap. Cards come from either
 * addCard overload, and both skip null or empty content. Cards added with a link forward their
 * link and text to the OnClickCardListener when tapped. The listener is looked up at click time,
 * so setClickCardListener works before or after cards are added. Every added card is also kept in
 * mLists.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aldazo.evtaria.speakerclient.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SimpleCardList extends LinearLayout {

  private List<SimpleCardView> mLists;
  private OnClickCardListener mOnClickCardListener;

  public SimpleCardList(Context context) {
    super(context);
    mLists = new ArrayList<>();
    initView();
  }

  public SimpleCardList(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mLists = new ArrayList<>();
    initView();
  }

  public SimpleCardList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mLists = new ArrayList<>();
    initView();
  }

  private void initView() {
    setOrientation(VERTICAL);
  }

  public void setClickCardListener(OnClickCardListener listener) {
    mOnClickCardListener = listener;
  }

  /**
   * create a view without any listener
   * @param content content of card
   */
  public void addCard(String content) {
    // Null or empty content adds nothing, so callers can pass optional strings directly.
    if (!TextUtils.isEmpty(content)) {
      SimpleCardView cardView = new SimpleCardView(getContext());
      cardView.setText(content);
      addCardImpl(cardView);
    }
  }

  /**
   * create a view has a click listener
   * @param content content
   * @param link link
   */
  public void addCard(String content, String link) {
    if (!TextUtils.isEmpty(content)) {
      SimpleCardView cardView = new SimpleCardView(getContext());
      cardView.setText(content, link);
      // The lambda captures this card's link and content, so each card reports its own pair to the
      // listener.
      cardView.setOnClickListener(v -> {
        if (mOnClickCardListener != null) {
          mOnClickCardListener.onClick(link, content);
        }
      });
      addCardImpl(cardView);
    }
  }

  /**
   * Both addCard overloads end here, so every card gets the same fixed 46dp height and 20dp top
   * margin.
   */
  private void addCardImpl(SimpleCardView cardView) {
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        DensityUtil.dip2px(getContext(), 46));
    containerParams.setMargins(0, DensityUtil.dip2px(getContext(), 20), 0, 0);
    cardView.setLayoutParams(containerParams);
    mLists.add(cardView);
    addView(cardView);
  }

  public interface OnClickCardListener {
    /**
     * link is the value passed to addCard with the card's text; null passes through as null.
     */
    void onClick(String link, String text);
  }
}
