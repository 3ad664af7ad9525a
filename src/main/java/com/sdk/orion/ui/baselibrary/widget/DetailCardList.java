/*
 * Builds a vertical list that holds one DetailCardView per entry of a skill's order_words_all
 * list, replacing any cards from an earlier call.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;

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
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, 0);
    }

    public void setDetailCard(SkillDetailData.DataBean detailBean) {
        // Clearing first makes repeated calls show only the latest data instead of stacking cards.
        removeAllViews();
        for (int index = 0; index < detailBean.getOrder_words_all().size(); index++) {
            SkillDetailData.DataBean.OrderWordsAllBean orderWordsAllBean = detailBean.getOrder_words_all().get(index);
            DetailCardView detailCardView = new DetailCardView(getContext());
            detailCardView.setDetailCard(orderWordsAllBean);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Only the first card gets a 20 dp top margin, and later cards sit directly below the
            // one before.
            params.setMargins(0, index == 0 ? DimenUtils.dp2px(20) : 0, 0, 0);
            detailCardView.setLayoutParams(params);
            // Zeroing the padding after the card's constructor set its background clears any
            // padding that the background drawable applied.
            detailCardView.setPadding(0, 0, 0, 0);
            addView(detailCardView);
        }
    }
}
