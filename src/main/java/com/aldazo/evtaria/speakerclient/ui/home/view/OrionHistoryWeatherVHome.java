/*
 * Binds a weather history entry into a layout with two alternative blocks, one for the current day
 * and one for another day. The first card UI item's type decides which block is visible and filled
 * from its custom bean. Setup order is create(), which wraps the view left by createView() or
 * inflates one, then initView() to find the children, then onBindView(). onBindView delegates to
 * private helpers for container visibility, background and the two weather variants, then sets the
 * reply text, fonts and personality icon. The static cachedView is the only state shared across
 * instances.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

public class OrionHistoryWeatherVHome {

    /**
     * Class-wide slot filled by createView() and emptied by create().
     */
    private static View cachedView;
    private View itemView;

    private Context mContext;
    private Typeface mFontFace;

    private ImageView mWeatherBg;
    private View mTodayWeatherLayout;
    private TextView mTodayWenduCur;
    private TextView mTodayWenduMinMax;
    private TextView mTodayAirPm;
    private TextView mTodayAirStatus;
    private TextView mTodayAirDesc;
    private ImageView todayAirQuality;

    private View mOtherWeatherLayout;
    private TextView mWenduDate;
    private TextView mWenduMinMax;
    private TextView mAirDesc;
    private ViewGroup mContainer;
    private ImageView mBoxImg;
    private TextView mBoxText;

    protected OrionHistoryWeatherVHome(View itemView) {
        this.itemView = itemView;
        mContext = itemView.getContext();
        // Applied in onBindView to the date and temperature texts of both blocks.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Wraps the view createView cached, inflating only when there is none, then clears the cache.
     */
    public static OrionHistoryWeatherVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryWeatherVHome vHome = new OrionHistoryWeatherVHome(cachedView);
        // Prevents a later create() from wrapping the same view as this instance.
        cachedView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        // Inflated with attachToRoot false, so the caller is responsible for adding the view to a
        // parent.
        cachedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_weather, parent, false);
        return cachedView;
    }

    /**
     * Both weather blocks are looked up here because onBindView may switch between them on each
     * bind.
     */
    public void initView() {
        mWeatherBg = itemView.findViewById(R.id.weather_bg);
        mTodayWeatherLayout = itemView.findViewById(R.id.today_weather_layout);
        mTodayWenduCur = itemView.findViewById(R.id.today_wendu_cur);
        mTodayWenduMinMax = itemView.findViewById(R.id.today_wendu_min_max);
        mTodayAirPm = itemView.findViewById(R.id.today_air_pm);
        mTodayAirStatus = itemView.findViewById(R.id.today_air_status);
        mTodayAirDesc = itemView.findViewById(R.id.today_air_desc);
        todayAirQuality = itemView.findViewById(R.id.today_air_quality);
        mOtherWeatherLayout = itemView.findViewById(R.id.other_weather_layout);
        mWenduDate = itemView.findViewById(R.id.other_date);
        mWenduMinMax = itemView.findViewById(R.id.other_wendu_min_max);
        mAirDesc = itemView.findViewById(R.id.other_air_desc);
        mContainer = itemView.findViewById(R.id.response_layout);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        /*去除响应框背景色*/
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    protected void onBindView(@Nullable SpeakerHistory.History history, @Nullable SpeakerHistory.Card card) {
        // Binding is skipped, leaving the previous content, unless the first UI item has a custom
        // bean.
        if (history == null || card == null || card.ui == null || card.ui.size() == 0 || card.ui.get(0).custom == null) {
            return;
        }
        SpeakerHistory.CardUI ticketInfo = card.ui.get(0);
        SpeakerHistory.CardUI.CustomBean infos = ticketInfo.custom;
        // The visibility rule is applied before the type branch, so the whole container can be
        // hidden even though one block is filled.
        handleContainerVisibility(infos);

        if (ticketInfo.bg != null) {
            // Without bg, the background image is left as it was.
            handleBackground(ticketInfo);
        }

        // The string must match exactly; any other type, including a different case, gets the
        // other-day layout.
        if (ticketInfo.type.equals("CustomWeatherNow")) {
            handleWeatherNowUI(infos);
        } else {
            handleWeatherOtherUI(infos);
        }

        if (TextUtils.isEmpty(card.text)) {
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }
        // Fonts are set on fields of both blocks regardless of which block is visible.
        mWenduDate.setTypeface(mFontFace);
        mTodayWenduCur.setTypeface(mFontFace);
        mTodayWenduMinMax.setTypeface(mFontFace);
        mWenduMinMax.setTypeface(mFontFace);
        if (Constant.getPersonalityName() != null ) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }

    /**
     * Hides the today block and fills the other-day one. For example, lowTemp "12" and highTemp
     * "20" are shown as "12°~20°".
     */
    private void handleWeatherOtherUI(SpeakerHistory.CardUI.CustomBean infos) {
        mTodayWeatherLayout.setVisibility(View.GONE);
        mOtherWeatherLayout.setVisibility(View.VISIBLE);
        mWenduDate.setText(infos.date);
        mWenduMinMax.setText(infos.lowTemp + "\u00b0~" + infos.highTemp + "\u00b0");
        mAirDesc.setText(infos.weatherDesc);
    }

    /**
     * Shows the current temperature, the same low~high range format as the other-day block, AQI
     * value, grade and description. The AQI picture is loaded from aqiPic with no placeholder.
     */
    private void handleWeatherNowUI(SpeakerHistory.CardUI.CustomBean infos) {
        mTodayWeatherLayout.setVisibility(View.VISIBLE);
        mOtherWeatherLayout.setVisibility(View.GONE);
        mTodayWenduCur.setText(infos.nowTemp);
        mTodayWenduMinMax.setText(infos.lowTemp + "\u00b0~" + infos.highTemp + "\u00b0");
        mTodayAirPm.setText(infos.aqi);
        mTodayAirStatus.setText(infos.aqiGrade);
        mTodayAirDesc.setText(infos.desc);
        ImageLoader.loadImage(infos.aqiPic, todayAirQuality);
    }

    /**
     * Both branches use radius 5; an empty image URL falls back to the bundled cloudless picture.
     */
    private void handleBackground(SpeakerHistory.CardUI ticketInfo) {
        if (TextUtils.isEmpty(ticketInfo.bg.image)) {
            ImageLoader.loadRoundImage(R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, mWeatherBg);
        } else {
            ImageLoader.loadRoundImage(ticketInfo.bg.image, R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, mWeatherBg);
        }
    }

    /**
     * The response container is shown only when both lowTemp and highTemp are non-empty; one
     * missing value hides it entirely.
     */
    private void handleContainerVisibility(SpeakerHistory.CardUI.CustomBean infos) {
        if (!TextUtils.isEmpty(infos.lowTemp)
                && !TextUtils.isEmpty(infos.highTemp)) {
            mContainer.setVisibility(View.VISIBLE);
        } else {
            mContainer.setVisibility(View.GONE);
        }
    }


}
