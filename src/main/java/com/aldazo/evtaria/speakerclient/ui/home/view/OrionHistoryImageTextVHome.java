/*
 * Renders a history card from its first UI entry: a title, an optional subtitle, the reply text, a
 * rounded background picture and a circular thumbnail. create supplies a holder, initView looks up
 * the views, and onBindView fills them. The request domain picks a default picture. It is drawn
 * directly when the entry has no thumbnail URL and is the fallback when a load fails. Failed loads
 * are retried once after 200 ms, and the assistant avatar comes from the configured personality
 * icon.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

public class OrionHistoryImageTextVHome {


    /**
     * Milliseconds to wait after a failed image load before the retry is posted.
     */
    public static final int DEFAULT_DEALY_TIME = 200;
    private Context mContext;

    private ImageView mAttrImage;
    private TextView mAttrTitle;
    private ImageView mCardBg;
    private TextView mAttrSubTitle;
    private View itemView;
    // Set by createView; create hands it to the new instance and clears it.
    private static View cachedView;
    private ImageView mBoxImg;
    private TextView mBoxText;

    /**
     * Values compared with history.request.domain: the push value hides the user-voice row, and
     * the others choose the default picture.
     */
    private static final String DOMAIN_MUSIC="music";
    private static final String DOMAIN_CHILDREN_SONG="children_song";
    private static final String DOMAIN_PUSH="BizPush";
    private static final String DOMAIN_FM="fm";
    private static final String DOMAIN_NATURE_SOUND="nature_sound";


    protected OrionHistoryImageTextVHome(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    /**
     * Reuses the view createView left in cachedView, or inflates one. Clearing it afterwards keeps
     * the next create from wrapping the same view.
     */
    public static OrionHistoryImageTextVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryImageTextVHome vHome = new OrionHistoryImageTextVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    /**
     * Inflates with attachToRoot false and stores the view in cachedView for the following create.
     */
    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_image_text, parent, false);
        return cachedView;
    }

    /**
     * Must run before onBindView, which uses every field set here.
     */
    public void initView() {
        mAttrImage = itemView.findViewById(R.id.attr_image);
        mAttrTitle = itemView.findViewById(R.id.attr_title);
        mAttrSubTitle = itemView.findViewById(R.id.attr_sub_title);
        mCardBg = itemView.findViewById(R.id.card_bg);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        itemView.findViewById(R.id.response_text_layout)
                .setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);

        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    /**
     * Reads only card.ui.get(0), so the card needs at least one UI entry with attr; later entries
     * are ignored.
     */
    protected void onBindView(@Nullable final SpeakerHistory.History history, @Nullable final SpeakerHistory.Card card) {
        if (history == null) {
            return;
        }

        mAttrTitle.setText(card.ui.get(0).attr.title);

        String subTitle = card.ui.get(0).attr.subTitle;
        if (!TextUtils.isEmpty(subTitle)) {
            mAttrSubTitle.setVisibility(View.VISIBLE);
            mAttrSubTitle.setText(subTitle);
        } else {
            mAttrSubTitle.setVisibility(View.GONE);
        }

        // For push items the user-voice row is also hidden through the history library's id.
        if(DOMAIN_PUSH.equals(history.request.domain)){
            itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        }


        //默认图
        int defaultImgId;
        // The domain chooses the fallback picture. For example, "fm" and "nature_sound" share the
        // book picture, and any unlisted domain gets the generic one.
        switch (history.request.domain) {
            case DOMAIN_MUSIC:
                defaultImgId = R.mipmap.orion_sdk_base_pic_music_default;
                break;
            case DOMAIN_CHILDREN_SONG:
                defaultImgId = R.mipmap.orion_sdk_history_pic_child_default;
                break;
            case DOMAIN_FM:
            case DOMAIN_NATURE_SOUND:
                defaultImgId = R.mipmap.orion_sdk_history_pic_book_default;
                break;
            default:
                defaultImgId = R.mipmap.orion_sdk_history_pic_all_default;
                break;
        }

        // An empty card text falls back to the TTS content of the first response data item.
        if (TextUtils.isEmpty(card.text)) {
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }

        // Without a thumbnail URL, the background and the thumbnail both take the default picture
        // directly, with no retry.
        if (TextUtils.isEmpty(card.ui.get(0).attr.image)) {
            ImageLoader.loadBlueRoundImage(defaultImgId, defaultImgId, 240, 86, 5, defaultImgId, mCardBg);
            ImageLoader.loadCircleImage(defaultImgId, mAttrImage);
        }else {
            // Copied to a final local so the nested callbacks and Runnables can capture it.
            final int i = defaultImgId;
            // A non-empty background URL is loaded. A virtual background uses loadBlueRoundImage
            // and retries with the default picture. Other backgrounds use loadRoundImage and retry
            // the same URL once.
            if (!card.ui.get(0).bg.image.isEmpty()){
                if (card.ui.get(0).bg.virtual){
                    ImageLoader.loadBlueRoundImage(card.ui.get(0).bg.image, 240, 86, 5, i, mCardBg, new ImageLoader.OnLoadListener() {
                        @Override
                        public void onError() {
                            mCardBg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImageLoader.loadBlueRoundImage(i, i, 240, 86, 5, i, mCardBg);
                                }

                            }, DEFAULT_DEALY_TIME);
                        }
                    });
                }else {
                    ImageLoader.loadRoundImage(card.ui.get(0).bg.image, i, 5, mCardBg, new ImageLoader.OnLoadListener() {
                        @Override
                        public void onError() {
                            mCardBg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImageLoader.loadRoundImage(card.ui.get(0).bg.image, i, 5, mCardBg);
                                }
                            }, DEFAULT_DEALY_TIME);
                        }
                    });
                }


            }else {
                // With no background URL, the default picture is drawn rounded, and a failure
                // retries that same picture.
                ImageLoader.loadRoundImage(i, 5, mCardBg, new ImageLoader.OnLoadListener() {
                    @Override
                    public void onError() {
                        mCardBg.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoader.loadRoundImage(i, 5, mCardBg);
                            }
                        }, DEFAULT_DEALY_TIME);
                    }
                });
            }
            // The thumbnail URL loads into a circle; if it fails, the default picture replaces it
            // after the delay.
            ImageLoader.loadCircleImage(card.ui.get(0).attr.image, mAttrImage, new ImageLoader.OnLoadListener() {
                @Override
                public void onError() {
                    mAttrImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadCircleImage(i, mAttrImage);
                        }
                    }, DEFAULT_DEALY_TIME);
                }
            });
        }

        // The avatar loads only when a personality name is set, with the launcher drawable for
        // error and fallback.
        if (Constant.getPersonalityName() != null) {
            Glide.with(mContext).load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy).fallback(R.drawable
                    .ic_launcher_xy).into(mBoxImg);
        }
    }
}
