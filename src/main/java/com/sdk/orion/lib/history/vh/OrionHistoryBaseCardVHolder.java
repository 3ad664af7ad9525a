/*
 * Shared base for history rows that show a response card. Its onBindView(item) first runs the
 * parent's binding. It then shows or hides the skill icon from the card's first UI entry and
 * writes the card text into the response box. Only when that text is non-empty does it hand off to
 * the subclass's two-argument onBindView. onBindViewDiffInDialog restyles the same row for a
 * dialog: it clears the text layout background and hides the user voice view and the response
 * status views, which come from the parent class.
 */
package com.sdk.orion.lib.history.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;

public abstract class OrionHistoryBaseCardVHolder extends OrionHistoryBaseVHolder {

    protected TextView mTvSkillIconName;
    protected ImageView mIvSkillIconImg;

    protected OrionHistoryBaseCardVHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        // The parent's views are looked up first because the binding here also uses fields that
        // the parent sets.
        super.initView();
        mIvSkillIconImg = itemView.findViewById(R.id.skill_icon_img);
        mTvSkillIconName = itemView.findViewById(R.id.skill_icon_name);
    }

    /**
     * Subclasses fill their card-specific views here; it is called only after the card text has
     * been shown.
     */
    protected abstract void onBindView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean);

    /**
     * 对话框内的卡片显示
     */
    public void onBindViewDiffInDialog(@Nullable XYSpeakerHistory.ListBean item) {
        if (item == null || item.getResponse().getCard() == null) {
            return;
        }
        // Each view lookup is null-checked because not every card layout contains these views.
        View textLayout = itemView.findViewById(R.id.response_text_layout);
        if (textLayout != null) textLayout.setBackgroundResource(R.color.transparent);
        View user_voice = itemView.findViewById(R.id.history_item_user_voice_id);
        if (user_voice != null) user_voice.setVisibility(View.GONE);
        if (this.responseError != null) this.responseError.setVisibility(View.GONE);
        if (this.responseSucImg != null) this.responseSucImg.setVisibility(View.GONE);
    }

    @Override
    public void onBindView(@Nullable XYSpeakerHistory.ListBean item) {
        super.onBindView(item);

        // A card whose ui list is null counts as having no cards, and the row keeps only what the
        // parent bound.
        if (item == null || item.getResponse().getCard() == null || noCards(item.getResponse().getCard())) {
            LogUtils.d("OrionHistoryBaseCardVHolder onBindView  no cards");
            return;
        }

        XYSpeakerHistory.ListBean.ResponseBean.CardBean card = item.getResponse().getCard();
        // Past the earlier check, ui is never null, so this test only separates an empty list,
        // which hides the skill icon, from a non-empty one.
        if (card.getUi() != null && card.getUi().size() > 0) {
            handleSkill(card);
        } else {
            hideSkillView();
        }

        // Empty card text hides the whole response layout and skips the subclass bind, so a card
        // with UI entries but no text shows no card content.
        if (!TextUtils.isEmpty(card.getText())) {
            boxText.setText(card.getText());
            responseLayout.setVisibility(View.VISIBLE);
        } else if (item.getResponse() != null && !TextUtils.isEmpty(item.getResponse().getCard().getText())) {
            card.setText(item.getResponse().getCard().getText());
            boxText.setText(card.getText());
            responseLayout.setVisibility(View.VISIBLE);
        } else {
            responseLayout.setVisibility(View.GONE);
            return;
        }
        onBindView(item, card);
    }

    private boolean noCards(XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        // Only a null list counts; an empty list passes and is handled by the caller.
        return cardBean.getUi() == null;
    }

    private void handleSkill(XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        /**
         * 小程序 激活技能
         */
        if (card.getUi().get(0).getSkillIcon() != null
                && !TextUtils.isEmpty(card.getUi().get(0).getSkillIcon().getImage())
                && !TextUtils.isEmpty(card.getUi().get(0).getSkillIcon().getName())) {
            mIvSkillIconImg.setVisibility(View.VISIBLE);
            mTvSkillIconName.setVisibility(View.VISIBLE);
            // The URL is passed along with the mini default drawable and a corner radius of 5.
            ImageLoader.loadRoundImage(card.getUi().get(0).getSkillIcon().getImage(), R.drawable.orion_sdk_ic_mini_default, 5, mIvSkillIconImg);

            mTvSkillIconName.setText(card.getUi().get(0).getSkillIcon().getName());
        } else {
            hideSkillView();
        }
    }

    /**
     * Shared by the empty ui case and the failed icon check, so the image and its name are always
     * hidden together.
     */
    private void hideSkillView() {
        mIvSkillIconImg.setVisibility(View.GONE);
        mTvSkillIconName.setVisibility(View.GONE);
    }
}
