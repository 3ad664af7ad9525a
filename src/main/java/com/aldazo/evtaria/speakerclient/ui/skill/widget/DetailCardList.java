/*
 * Builds a vertical stack of command cards from skill detail data: setDetailCard clears the stack,
 * then creates one DetailCardView per entry in getOrder_words_all() and fills it with that entry.
 * Only the first card gets a 20dp top margin, so the group is pushed down once and the cards below
 * follow with no gap.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aldazo.evtaria.speakerclient.ui.skill.SkillDetailData;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;

public class DetailCardList extends LinearLayout {

  public DetailCardList(Context context) {
    super(context);
    initView();
  }

  public DetailCardList(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public DetailCardList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // Vertical orientation makes the cards stack top to bottom in list order.
    setOrientation(LinearLayout.VERTICAL);
    setPadding(0, 0, 0, 0);
  }

  public void setDetailCard(SkillDetailData dataList) {
    // Clearing first makes each call replace the whole list instead of appending to the cards from
    // an earlier call.
    removeAllViews();
    for(int i = 0; i < dataList.getOrder_words_all().size(); i++) {
      SkillDetailData.OrderWordsAllBean data = dataList.getOrder_words_all().get(i);
      DetailCardView cardView = new DetailCardView(getContext());
      cardView.setDetailCard(data);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // A 20dp top margin goes only on index 0; every later card sits directly under the one
      // before it.
      layoutParams.setMargins(0, i == 0 ? DensityUtil.dip2px(getContext(), 20) : 0, 0, 0);
      cardView.setLayoutParams(layoutParams);
      cardView.setPadding(0, 0, 0, 0);
      addView(cardView);
    }
  }
}
