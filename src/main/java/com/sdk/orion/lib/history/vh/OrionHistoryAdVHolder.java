/*
 * Binds an advertisement card in the history list. create inflates the ad row, initView finds the
 * title, description, cover and content views, and onBindView fills them from the body of the
 * first ad entry. This two-argument onBindView runs only after the base class has handled the
 * skill icon and found non-empty card text. Tapping the content area passes the ad's link to the
 * host jump listener, if the host app has set one.
 */
package com.sdk.orion.lib.history.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.List;

public class OrionHistoryAdVHolder extends OrionHistoryBaseCardVHolder {

    private ImageView ivCover;
    private ImageView ivCoverShadow;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvPlay;
    private RelativeLayout rlContent;
    private ImageView mBoxImg;

    protected OrionHistoryAdVHolder(View itemView) {
        super(itemView);
    }

    public static OrionHistoryAdVHolder create(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false lets the row use the parent's layout params while leaving the attaching to
        // the caller.
        View itemView = layoutInflater.inflate(R.layout.orion_sdk_history_item_ad, parent, false);
        return new OrionHistoryAdVHolder(itemView);
    }

    @Override
    public void initView() {
        // The superclass runs first, so the skill icon views are found before this holder's own
        // views.
        super.initView();
        rlContent = itemView.findViewById(R.id.rl_content);
        ivCover = itemView.findViewById(R.id.iv_cover);
        ivCoverShadow = itemView.findViewById(R.id.iv_cover_shadow);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        tvPlay = itemView.findViewById(R.id.tv_goto_play);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        // Nothing is cleared on these early returns, so the views keep whatever an earlier bind
        // put in them.
        if (item == null || cardBean == null || cardBean.ad == null) {
            return;
        }
        // Only the first ad is shown; an empty list leaves every view as it was.
        if (cardBean.ad.size() > 0) {
            List<XYSpeakerHistory.ListBean.ResponseBean.CardBean.AdBean> ad = cardBean.ad;
            final XYSpeakerHistory.ListBean.ResponseBean.CardBean.AdBean.AdBodyBean adBeanBody = ad.get(0).getBody();
            if (adBeanBody != null) {
                tvTitle.setText(adBeanBody.getTitle());
                tvDesc.setText(adBeanBody.getDesc());
                // The default drawable is drawn first with corner radius 7, then replaced by the
                // cover URL when one is present.
                ImageLoader.loadRoundImage(R.drawable.ic_ad_default_audio_content, 7, ivCover);
                // A null or empty cover URL falls back to the same bundled default image.
                if (TextUtils.isEmpty(adBeanBody.getcoverPic())) {
                    ImageLoader.loadRoundImage(R.drawable.ic_ad_default_audio_content, 7, ivCover);
                } else {
                    ImageLoader.loadRoundImage(adBeanBody.getcoverPic(), 7, ivCover);
                }
                // The listener captures this bind's adBeanBody, so each rebind replaces it with
                // the current ad's link.
                rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is looked up at click time, not at bind time, so one set
                        // after binding still receives the link; if none is set, the tap does
                        // nothing.
                        BaseApp.HostJumpListener jumpListener = BaseApp.getInstance().getHostJumpListener();

                        if (null != jumpListener) {
                            jumpListener.onClick(adBeanBody.getlinkUrl());
                        }
                    }
                });
            }
        }
    }
}
