/*
 * Binds a membership-info card in the history list. create inflates the layout and wraps it in a
 * holder, initView looks up the child views, and onBindView fills them from the attribute data of
 * the card's first UI entry. Tapping the background forwards the button link to the host app's
 * jump listener, when one is registered. onBindView also sets the request text and the feedback
 * prompt in the views the base card holder provides, so initView must run before it.
 */
package com.sdk.orion.lib.history.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.List;

/**
 * 会员信息类型
 */
public class OrionHistoryVipQueryVHolder extends OrionHistoryBaseCardVHolder {

    private ImageView mAttrImage;
    private ImageView mAttrImageTag;
    private TextView mAttrTitle;
    private TextView mAttrSubTitle;
    private TextView mAttrLink;
    private ImageView mCardBg;

    /**
     * Protected, so instances are made through create, which supplies the inflated row.
     */
    protected OrionHistoryVipQueryVHolder(View itemView) {
        super(itemView);
    }

    public static OrionHistoryVipQueryVHolder create(ViewGroup parent) {
        // Inflating against the parent without attaching lets the parent's layout params apply,
        // while the list decides when the row is attached.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_vip_query, parent, false);
        return new OrionHistoryVipQueryVHolder(rootView);
    }

    @Override
    public void initView() {
        super.initView();
        mCardBg = itemView.findViewById(R.id.card_bg);
        mAttrImage = itemView.findViewById(R.id.attr_image);
        mAttrImageTag = itemView.findViewById(R.id.attr_image_tag);
        mAttrTitle = itemView.findViewById(R.id.attr_title);
        mAttrSubTitle = itemView.findViewById(R.id.attr_sub_title);
        mAttrLink = itemView.findViewById(R.id.attr_link);
    }

    @Override
    protected void onBindView(@Nullable final XYSpeakerHistory.ListBean history,
                              @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        // With either argument null it returns before touching any view, so a reused holder keeps
        // what it showed last.
        if (null == history || null == card) {
            return;
        }
        List<XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean> ui = card.getUi();
        // Only the first UI entry is rendered, and the list must hold at least one item.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = ui.get(0);
        final XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.AttrBean attr = uiBean.getAttr();
        uiBean.getBg();
        //背景图
        ImageLoader.loadCenterCropRoundImage(R.mipmap.orion_sdk_vip_bg_default, 4, mCardBg);
        mAttrTitle.setText(attr.getAuthor());
        //是否会员
        mAttrImageTag.setSelected(attr.isVip());
        String title = attr.getTitle();
        // Visibility is set in both branches because holders are reused; an empty or null title
        // hides the subtitle entirely (GONE).
        if (!TextUtils.isEmpty(title)) {
            mAttrSubTitle.setVisibility(View.VISIBLE);
            mAttrSubTitle.setText(title);
        } else {
            mAttrSubTitle.setVisibility(View.GONE);
        }
        if (null != attr.getButton()) {
            // When the button text is empty, the link keeps whatever text it already had.
            if (!TextUtils.isEmpty(attr.getButton().text)) {
                mAttrLink.setText(attr.getButton().text);
            }
            // The button and its link are read again at click time. The click does nothing when
            // there is no host jump listener or the link is empty.
            mCardBg.setOnClickListener(new AbstractOnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    //跳转页面
                    BaseApp.HostJumpListener hostJumpListener = BaseApp.getInstance().getHostJumpListener();
                    if (null != hostJumpListener && !TextUtils.isEmpty(attr.getButton().link)) {
                        hostJumpListener.onClick(attr.getButton().link);
                    }
                }
            });
        } else {
            // Without a button the listener is cleared, so a reused holder cannot keep an earlier
            // card's jump.
            mCardBg.setOnClickListener(null);
        }
        //图片（头像）
        ImageLoader.loadCircleImage(attr.getImage(), R.drawable.orion_sdk_base_ic_default_avatar, mAttrImage);

        itemVoiceText.setText(history.getRequest().getText());
        voiceSucess.setVisibility(View.VISIBLE);
        // A null feedback leaves responseError as it was. An empty string shows the prompt text,
        // and tapping it asks the presenter for feedback options. Any other string shows the
        // collect text and sets no listener.
        if (history.response.feedback != null) {
            if (TextUtils.isEmpty(history.response.feedback)) {
                responseError.setText(R.string.orion_sdk_feedback_prompt_text);
                responseError.setOnClickListener(new AbstractOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        getPresenter().showFeedBackOptionView(v, history);
                    }
                });
            } else {
                responseError.setText(R.string.orion_sdk_history_internet_collect);
            }
        }
    }
}
