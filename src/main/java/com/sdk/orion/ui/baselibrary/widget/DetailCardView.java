/*
 * Renders one command group as a card: a short white header row with the group's label, then one
 * centred, single-line row per non-null command phrase. Each call to setDetailCard adds these
 * views after whatever the card already holds, so the card is meant to be filled once.
 * DetailCardList does that by creating a fresh card for every group.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;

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
        setBackgroundResource(R.drawable.orion_sdk_skill_card);
        setOrientation(VERTICAL);
    }

    public void setDetailCard(SkillDetailData.DataBean.OrderWordsAllBean orderWordsAllBean) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // The header height is fixed at 20 dp, so a taller label does not grow the row.
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(20));
        relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        relativeLayout.setLayoutParams(relativeLayoutParams);
        addView(relativeLayout);

        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(14);
        // View alpha fades the black label, while the phrase rows below get their translucency
        // from the alpha byte in their colour string instead.
        textView.setAlpha(0.7f);
        textView.setText(orderWordsAllBean.getOrder_label());
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textParams.setMargins(DimenUtils.dp2px(20), 0, 0, 0);
        textView.setLayoutParams(textParams);
        relativeLayout.addView(textView);

        for (int index = 0; index < orderWordsAllBean.getOrder_words().size(); index++) {
            String words = orderWordsAllBean.getOrder_words().get(index);
            // Null entries produce no row.
            if (words != null) {
                TextView textWords = new TextView(getContext());
                textWords.setTextColor(Color.parseColor("#b2000000"));
                textWords.setTextSize(14);
                textWords.setPadding(DimenUtils.dp2px(10), 0, DimenUtils.dp2px(10), 0);
                textWords.setSingleLine();
                textWords.setEllipsize(TextUtils.TruncateAt.END);
                // Phrases are parsed as HTML, so any markup in them is rendered rather than shown
                // as text.
                textWords.setText(HtmlCompat.fromHtml(words));
                // The row background is looked up from a theme attribute, so the host theme
                // decides how it looks.
                textWords.setBackgroundResource(AttrUtils.getAttrId(getContext(), R.attr.orion_sdk_skill_detail_card_text_bg));
                textWords.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams wordsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtils.dp2px(40));
                // Every row gets 35 dp side margins and a 20 dp top gap. Only the final index also
                // gets a 20 dp bottom gap, which leaves space under the card's last row.
                if (index == orderWordsAllBean.getOrder_words().size() - 1) {
                    wordsParams.setMargins(DimenUtils.dp2px(35), DimenUtils.dp2px(20), DimenUtils.dp2px(35), DimenUtils.dp2px(20));
                } else {
                    wordsParams.setMargins(DimenUtils.dp2px(35), DimenUtils.dp2px(20), DimenUtils.dp2px(35), 0);
                }
                textWords.setLayoutParams(wordsParams);
                addView(textWords);
            }
        }
    }

}
