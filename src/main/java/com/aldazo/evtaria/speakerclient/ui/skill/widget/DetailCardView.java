/*
 * Renders one command group as a card: a 20dp white title strip holding the group label, followed
 * by one 45dp row per command word. setDetailCard builds all of these children each time it is
 * called and never removes earlier ones, so it is meant to be called once per view. Word text is
 * parsed as HTML before display. Null words are skipped. Any exception while reading or adding the
 * words is caught and printed, which leaves the title strip and any rows already added in place.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillDetailData;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;

public class DetailCardView extends LinearLayout {

  public DetailCardView(Context context) {
    super(context);
    initView();
  }

  public DetailCardView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public DetailCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    // The card background drawable sits behind the title strip and every word row.
    setBackgroundResource(R.drawable.skill_card);
    setOrientation(LinearLayout.VERTICAL);
  }

  public void setDetailCard(SkillDetailData.OrderWordsAllBean detailData) {
    RelativeLayout titleLayout = new RelativeLayout(getContext());
    // The strip is a fixed 20dp tall and full width, so the label inside is centred vertically
    // within that height rather than sizing the strip.
    LinearLayout.LayoutParams titleLayaoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 20));
    titleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
    titleLayout.setLayoutParams(titleLayaoutParams);
    addView(titleLayout);

    TextView title = new TextView(getContext());
    title.setTextColor(Color.parseColor("#000000"));
    title.setTextSize(14);
    title.setAlpha(0.7f);
    title.setText(detailData.getOrder_label());

    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The label is centred vertically in the strip and inset 20dp from its left edge.
    titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    titleParams.setMargins(DensityUtil.dip2px(getContext(), 20), 0, 0, 0);
    title.setLayoutParams(titleParams);

    titleLayout.addView(title);

    try {
      // The size is read again on every pass and again for the last-row check; an exception here,
      // such as a null list, ends up in the catch below.
      for (int i = 0; i < detailData.getOrder_words().size(); i++) {
        String word = detailData.getOrder_words().get(i);
        if (word == null) {
          continue;
        }
        TextView name = new TextView(getContext());
        name.setTextColor(Color.parseColor("#000000"));
        name.setAlpha(0.7f);
        name.setTextSize(14);
        // Html.fromHtml lets a word carry inline markup such as bold spans; plain text passes
        // through unchanged.
        name.setText(Html.fromHtml(word));
        name.setBackgroundResource(R.drawable.bg_command_word);
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 45));
        // Only the row at the last index gets a 20dp bottom margin as well as the 20dp side and
        // top margins, so the card ends with the same gap it uses between rows. If that last word
        // is null it is skipped, and then no row gets the bottom margin.
        if (i == detailData.getOrder_words().size() - 1) {
          nameParams.setMargins(DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 20),
              DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 20));
        } else {
          nameParams.setMargins(DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 20),
              DensityUtil.dip2px(getContext(), 20), 0);
        }
        name.setLayoutParams(nameParams);

        addView(name);
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

}
