/*
 * Binds a real-time air-quality card in the history list. It reads the grade, PM2.5 description
 * and date from the custom data of the card's first UI entry. It hides the whole card layout when
 * any of the three is empty and loads the background with a bundled weather picture as fallback. A
 * light font, loaded from assets in the constructor, is applied to the three text views on each
 * bind.
 */
package com.sdk.orion.lib.history.vh;

import android.graphics.Typeface;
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
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

/**
 * 实时空气质量
 *
 */
public class OrionHistoryWeatherAirQualityVHolder extends OrionHistoryBaseCardVHolder {

    private ImageView mWeatherAirBg;
    private TextView mTvAirQuality;
    private TextView mTvPM;
    private TextView mTvDate;
    private RelativeLayout mCardLayout;

    private ImageView mBoxImg;

    //字体
    private Typeface mFontFace;

    protected OrionHistoryWeatherAirQualityVHolder(View itemView) {
        super(itemView);
        // The font is read from the assets once for each holder, through the base class's
        // mContext.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");

    }

    public static OrionHistoryWeatherAirQualityVHolder create(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_weather_air_quality, parent, false);
        return new OrionHistoryWeatherAirQualityVHolder(rootView);
    }

    @Override
    public void initView() {
        super.initView();
        mCardLayout = (RelativeLayout) itemView.findViewById(R.id.card_layout);
        mWeatherAirBg = (ImageView) itemView.findViewById(R.id.weather_air_bg);
        mTvAirQuality = (TextView) itemView.findViewById(R.id.tv_air_quality);
        mTvPM = (TextView) itemView.findViewById(R.id.tv_pm_two_point_five);
        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable final XYSpeakerHistory.ListBean history,
                              @Nullable final XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        // The card and its UI list are checked for null and empty before the first entry is read.
        if ((history == null) || (card == null) || (card.getUi() == null) || (card.getUi().size() == 0)) {
            return;
        }

        // 空气质量,PM2.5
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = card.getUi().get(0);
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customJson = uiBean.getCustom();
        // If any of the three strings is empty, the card layout is hidden, for example a date and
        // grade but an empty PM text. The texts below are still set either way.
        if (TextUtils.isEmpty(customJson.getDate()) || TextUtils.isEmpty(customJson.gradeDesc) || TextUtils.isEmpty(customJson.pmDesc)) {
            mCardLayout.setVisibility(View.GONE);
        } else {
            mCardLayout.setVisibility(View.VISIBLE);
        }


        // A null bg leaves the previous image in place. An empty image loads the bundled cloudless
        // picture, and a non-empty one loads the URL with corner radius 5, using the same picture
        // as placeholder.
        if (null != uiBean.getBg()) {
            if (TextUtils.isEmpty(uiBean.getBg().getImage())) {
                ImageLoader.loadRoundImage(R.mipmap.orion_sdk_history_pic_weather_cloudless, mWeatherAirBg);
            } else {
                ImageLoader.loadRoundImage(uiBean.getBg().getImage(), R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, mWeatherAirBg);
            }
        }

        mTvAirQuality.setText(customJson.gradeDesc);
        mTvPM.setText(customJson.pmDesc);
        mTvDate.setText(customJson.getDate());

        // The typeface is applied again on every bind, reusing the one instance loaded in the
        // constructor.
        mTvAirQuality.setTypeface(mFontFace);
        mTvPM.setTypeface(mFontFace);
        mTvDate.setTypeface(mFontFace);
    }
}
