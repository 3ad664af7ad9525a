package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.ui.home.event.MaskLayerGoneEvent;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds an ad card from speaker history onto the view it was created with, kept in itemView.
 */
public class OrionHistoryAdVHome {
    private static View cachedView;
    private View itemView;
    private Context mContext;
    private RelativeLayout rlContent;
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvDesc;
    private ImageView mBoxImg;
    private TextView mBoxText;

    /**
     * Only the context is kept here; initView must run before onBindView, or the view fields stay
     * null.
     */
    protected OrionHistoryAdVHome(View itemView) {
        this.itemView = itemView;
        mContext = itemView.getContext();
    }

    /**
     * Wraps the view createView cached, inflating only when there is none, then clears the cache.
     */
    public static OrionHistoryAdVHome create(ViewGroup parent) {
        if (cachedView == null || cachedView.getContext() != parent.getContext()) {
            cachedView = createView(parent);
        }
        OrionHistoryAdVHome vHome = new OrionHistoryAdVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    /**
     * Always inflates and replaces the cached view; attachToRoot is false, so the caller adds
     * it to a parent.
     */
    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_history_item_ad, parent, false);
        return cachedView;
    }

    /**
     * Clears the response background and hides the user voice row, so only the ad content shows.
     */
    public void initView() {
        rlContent = itemView.findViewById(R.id.rl_content);
        ivCover = itemView.findViewById(R.id.iv_cover);
        ImageView ivCoverShadow = itemView.findViewById(R.id.iv_cover_shadow);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        TextView tvGotoPlay = itemView.findViewById(R.id.tv_goto_play);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        itemView.findViewById(R.id.response_text_layout)
                .setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    /**
     * Does nothing unless history, card and card.ad are all non-null; only the first ad is shown.
     */
    protected void onBindView(@Nullable final SpeakerHistory.History history, @Nullable SpeakerHistory.Card card) {
        if (history != null && card != null && card.ad != null) {
            // Empty card text falls back to the first response's TTS content when
            // response.data holds at least one entry.
            if (TextUtils.isEmpty(card.text) && !history.response.data.isEmpty()) {
                mBoxText.setText(history.response.data.get(0).ttsContent);
            } else {
                mBoxText.setText(card.text);
            }
            List<SpeakerHistory.AdBean> adBeanList = card.ad;
            if (adBeanList.size() > 0) {
                final SpeakerHistory.AdBean adBean = adBeanList.get(0);
                final SpeakerHistory.AdBean.AdBodyBean adBeanBody = adBean.getBody();
                if (adBeanBody != null) {
                    tvTitle.setText(adBeanBody.getTitle());
                    tvDesc.setText(adBeanBody.getDesc());
                    // The placeholder is drawn first, then replaced when a cover URL exists;
                    // corner radius is 7.
                    ImageLoader.loadRoundImage(R.drawable.ic_ad_default_audio_content, 7, ivCover);
                    if (TextUtils.isEmpty(adBeanBody.getcoverPic())) {
                        ImageLoader.loadRoundImage(R.drawable.ic_ad_default_audio_content, 7, ivCover);
                    } else {
                        ImageLoader.loadRoundImage(adBeanBody.getcoverPic(), 7, ivCover);
                    }
                    // A click opens the link and hides the home mask only when the host has
                    // registered a jump listener.
                    rlContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
                            if (listener != null) {
                                listener.onClick(adBeanBody.getlinkUrl());
                                EventBus.getDefault().post(new MaskLayerGoneEvent());
                            }
                        }
                    });
                    // The icon loads only when a personality name is set; a failed or null icon
                    // shows the launcher image.
                    if (Constant.getPersonalityName()!=null){
                        Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
                    }
                }
            }
        }
    }
}
