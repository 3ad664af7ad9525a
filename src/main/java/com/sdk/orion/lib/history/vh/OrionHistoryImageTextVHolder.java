/*
 * Binds a history entry whose card shows a background image, a round icon, a title and an optional
 * subtitle. The card's first UI element supplies the title, subtitle and image addresses, and the
 * request domain picks the placeholder image and whether the user voice row is hidden. Each image
 * load has an error listener that, after DEFAULT_DEALY_TIME, makes one further load without a
 * listener. The voice text, success marker and feedback prompt come last, using views and the
 * presenter from OrionHistoryBaseCardVHolder. onBindView reads the views that initView looks up,
 * so initView must have run first.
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
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

public class OrionHistoryImageTextVHolder extends OrionHistoryBaseCardVHolder {

    /**
     * Delay in milliseconds, passed to postDelayed, between a failed image load and its fallback
     * load.
     */
    public static final int DEFAULT_DEALY_TIME = 200;
    /**
     * Compared with the request domain; fm and nature_sound share one placeholder, and BizPush
     * also hides the user voice row.
     */
    private static final String DOMAIN_FM = "fm";
    private static final String DOMAIN_NATURE_SOUND = "nature_sound";
    private static final String DOMAIN_CHILDREN_SONG = "children_song";
    private static final String DOMAIN_MUSIC = "music";
    private static final String DOMAIN_PUSH = "BizPush";

    private ImageView mCardBg;
    private ImageView mAttrImage;
    private ImageView mBoxImg;
    private TextView mAttrTitle;
    private TextView mAttrSubTitle;

    protected OrionHistoryImageTextVHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflated with attachToRoot false, so the parent only supplies layout parameters and does not
     * receive the view here.
     */
    public static OrionHistoryImageTextVHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.orion_sdk_history_item_image_text, parent, false);
        return new OrionHistoryImageTextVHolder(view);
    }

    @Override
    public void initView() {
        // The base lookups run first, then this layout's own views are cached on top of them.
        super.initView();
        mAttrImage = itemView.findViewById(R.id.attr_image);
        mAttrTitle = itemView.findViewById(R.id.attr_title);
        mAttrSubTitle = itemView.findViewById(R.id.attr_sub_title);
        mCardBg = itemView.findViewById(R.id.card_bg);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable final XYSpeakerHistory.ListBean history,
                              @Nullable final XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        // Without a history entry no view is changed, so the holder keeps whatever it showed
        // before.
        if (history == null) return;
        mAttrTitle.setText(card.getUi().get(0).getAttr().getTitle());
        String attrSubTitle = card.getUi().get(0).getAttr().getSubTitle();
        // TextUtils.isEmpty treats null and "" alike; either one collapses the subtitle with GONE,
        // so no blank line is left.
        if (!TextUtils.isEmpty(attrSubTitle)) {
            mAttrSubTitle.setVisibility(View.VISIBLE);
            mAttrSubTitle.setText(attrSubTitle);
        } else {
            mAttrSubTitle.setVisibility(View.GONE);
        }
        if (DOMAIN_PUSH.equals(history.getRequest().getDomain())) {
            itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        }
        // Placeholder image chosen by the content domain
        final int defaultId;
        // Any domain not listed, BizPush included, falls to the general placeholder; for example
        // "music" gives the music placeholder.
        switch (history.getRequest().getDomain()) {
            case DOMAIN_FM:
            case DOMAIN_NATURE_SOUND:
                defaultId = R.mipmap.orion_sdk_history_pic_book_default;
                break;
            case DOMAIN_CHILDREN_SONG:
                defaultId = R.mipmap.orion_sdk_history_pic_child_default;
                break;
            case DOMAIN_MUSIC:
                defaultId = R.mipmap.orion_sdk_base_pic_music_default;
                break;
            default:
                defaultId = R.mipmap.orion_sdk_history_pic_all_default;
                break;
        }
        // With no icon address, both the background and the icon use the placeholder, and the
        // background address is not read.
        if (TextUtils.isEmpty(card.getUi().get(0).getAttr().getImage())) {
            ImageLoader.loadBlueRoundImage(defaultId, defaultId, 240, 86, 5, defaultId, mCardBg);
            ImageLoader.loadCircleImage(defaultId, mAttrImage);
        } else {
            // A non-empty background address picks its loader by the virtual flag: true uses the
            // blue round loader, false the plain round loader.
            if (!card.getUi().get(0).getBg().getImage().isEmpty()) {
                if (card.getUi().get(0).getBg().virtual) {
                    ImageLoader.loadBlueRoundImage(card.getUi().get(0).getBg().getImage(), 240, 86, 5, defaultId, mCardBg,
                            new ImageLoader.OnLoadListener() {
                                @Override
                                public void onError() {
                                    // After the delay the placeholder is loaded in place of the
                                    // failed address; this call has no listener, so it cannot fire
                                    // again.
                                    mCardBg.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImageLoader.loadBlueRoundImage(defaultId, defaultId, 240, 86, 5, defaultId, mCardBg);
                                        }
                                    }, DEFAULT_DEALY_TIME);
                                }
                            });
                } else {
                    ImageLoader.loadRoundImage(card.getUi().get(0).getBg().getImage(), defaultId, 5, mCardBg,
                            new ImageLoader.OnLoadListener() {
                                @Override
                                public void onError() {
                                    // This fallback loads the same address once more, with
                                    // defaultId as its placeholder; a second failure has no
                                    // listener to start another load.
                                    mCardBg.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImageLoader.loadRoundImage(card.getUi().get(0).getBg().getImage(), defaultId, 5, mCardBg);
                                        }
                                    }, DEFAULT_DEALY_TIME);
                                }
                            });
                }
            } else {
                // An empty background address with an icon present gives a placeholder background,
                // with one delayed reload if that load fails.
                ImageLoader.loadRoundImage(defaultId, 5, mCardBg, new ImageLoader.OnLoadListener() {
                    @Override
                    public void onError() {
                        mCardBg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoader.loadRoundImage(defaultId, 5, mCardBg);
                            }
                        }, DEFAULT_DEALY_TIME);
                    }
                });
            }
            // The icon is loaded from the attribute image, and after a failure the domain
            // placeholder replaces it following the delay.
            ImageLoader.loadCircleImage(card.getUi().get(0).getAttr().getImage(), mAttrImage, new ImageLoader.OnLoadListener() {
                @Override
                public void onError() {
                    mAttrImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadCircleImage(defaultId, mAttrImage);
                        }
                    }, DEFAULT_DEALY_TIME);
                }
            });
        }
        itemVoiceText.setText(history.getRequest().getText());
        voiceSucess.setVisibility(View.VISIBLE);
        // Music entries get the feedback prompt text even without feedback options, but no click
        // listener is set on this path.
        if (DOMAIN_MUSIC.equals(history.getRequest().getDomain())) {
            responseError.setText(R.string.orion_sdk_feedback_prompt_text);
        }
        // This runs after the music check, so it overrides that text: with no feedback stored yet,
        // the prompt opens the presenter's option view for this entry; otherwise the collected
        // text is shown.
        if (history.getResponse().feedbackOption != null) {
            if (TextUtils.isEmpty(history.getResponse().feedback)) {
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
