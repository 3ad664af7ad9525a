/*
 * Binds a history entry whose first card UI item carries air-quality data into the weather
 * air-quality layout. Setup follows the same order as the other history item classes here:
 * create() wraps the view cached by createView() or inflates one, initView() looks up the
 * children, and then onBindView() fills them. onBindView takes its values from the item's custom
 * bean and a background image from its bg. It shows the reply text from the card, or falls back to
 * the spoken response.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

public class OrionHistoryWeatherAirQualityVHome {

    /**
     * Static and shared by the whole class; create() hands it to one instance and then clears it.
     */
    private static View cachedView;
    private View itemView;

    private Context mContext;
    private Typeface mFontFace;
    private RelativeLayout mCardLayout;
    private ImageView mWeatherAirBg;
    private TextView mTvAirQuality;
    private TextView mTvPM;
    private TextView mTvDate;
    private ImageView mBoxImg;
    private TextView mBoxText;

    protected OrionHistoryWeatherAirQualityVHome(View itemView) {
        this.itemView = itemView;
        mContext = itemView.getContext();
        // Applied in onBindView to the grade, PM and date texts.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Wraps the view createView cached, inflating only when there is none, then clears the cache.
     */
    public static OrionHistoryWeatherAirQualityVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryWeatherAirQualityVHome vHome = new OrionHistoryWeatherAirQualityVHome(cachedView);
        // Emptied so the next create() inflates a new view unless createView() runs first.
        cachedView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_weather_air_quality, parent, false);
        return cachedView;
    }

    /**
     * Call before onBindView, whose field accesses assume these lookups have already run.
     */
    public void initView() {
        mCardLayout = itemView.findViewById(R.id.card_layout);
        mWeatherAirBg = itemView.findViewById(R.id.weather_air_bg);
        mTvAirQuality = itemView.findViewById(R.id.tv_air_quality);
        mTvPM = itemView.findViewById(R.id.tv_pm_two_point_five);
        mTvDate = itemView.findViewById(R.id.tv_date);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        /*去除响应框背景色*/
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    protected void onBindView(@Nullable SpeakerHistory.History history, @Nullable SpeakerHistory.Card card) {
        // The first UI item must have a custom bean; without it nothing is bound and the view
        // keeps its previous content.
        if (history == null || card == null || card.ui == null || card.ui.size() == 0 || card.ui.get(0).custom == null) {
            return;
        }
        SpeakerHistory.CardUI ticketInfo = card.ui.get(0);
        SpeakerHistory.CardUI.CustomBean infos = ticketInfo.custom;
        // The card block is visible only when all three of date, gradeDesc and pmDesc are
        // non-empty; the texts below are set either way.
        if (!TextUtils.isEmpty(infos.date)
                && !TextUtils.isEmpty(infos.gradeDesc)
                && !TextUtils.isEmpty(infos.pmDesc)) {
            mCardLayout.setVisibility(View.VISIBLE);
        } else {
            mCardLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(card.text)) {
            // When the card has no text, this falls back to the first response entry's ttsContent.
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }
        // With no bg object, the background image is not touched and keeps whatever it showed
        // before.
        if (ticketInfo.bg != null) {
            if (TextUtils.isEmpty(ticketInfo.bg.image)) {
                // An empty image URL shows the bundled cloudless picture through the overload that
                // takes no radius argument.
                ImageLoader.loadRoundImage(R.mipmap.orion_sdk_history_pic_weather_cloudless, mWeatherAirBg);
            } else {
                // A URL is loaded with radius 5, and the cloudless picture is used as the
                // placeholder.
                ImageLoader.loadRoundImage(ticketInfo.bg.image, R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, mWeatherAirBg);
            }
        }
        mTvAirQuality.setText(infos.gradeDesc);
        mTvPM.setText(infos.pmDesc);
        mTvDate.setText(infos.date);
        mTvAirQuality.setTypeface(mFontFace);
        mTvPM.setTypeface(mFontFace);
        mTvDate.setTypeface(mFontFace);
        // Loads the personality icon only when a name is set, falling back to ic_launcher_xy on
        // error or a null source.
        if (Constant.getPersonalityName() != null ) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }
}
