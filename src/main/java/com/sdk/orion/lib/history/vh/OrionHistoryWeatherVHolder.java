/*
 * Shows a weather card from a speaker history entry in a list row. create inflates the row,
 * initView looks up its views, and onBindView reads only the first UI element of the card.
 * onBindView first sets the response area's visibility from the temperatures, then loads a rounded
 * background, then fills either the current-weather layout or the other-day layout, hiding the one
 * not used. The light Roboto font is loaded once per holder in the constructor and applied to the
 * temperature and date text on every bind.
 */
package com.sdk.orion.lib.history.vh;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

/**
 * desc   : 天气卡片
 */
public class OrionHistoryWeatherVHolder extends OrionHistoryBaseCardVHolder {

    private ImageView mBoxImg;
    private ImageView mWeatherBg;
    private TextView mAirDesc;
    private TextView mWenduMinMax;
    private TextView mWenduDate;
    private TextView mTodayAirDesc;
    private TextView mTodayAirStatus;
    private TextView mTodayAirPm;
    private TextView mTodayWenduMinMax;
    private TextView mTodayWenduCur;
    private View mTodayWeatherLayout;
    private View mOtherWeatherLayout;
    private ViewGroup mContainer;
    private ImageView todayAirQuality;
    private Typeface mFontFace;


    protected OrionHistoryWeatherVHolder(View itemView) {
        super(itemView);
        // The font is loaded once per holder through the base class's mContext, so binds reuse it
        // instead of reading the asset again.
        mFontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");
    }

    public static OrionHistoryWeatherVHolder create(ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, leaving that to the list.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_weather, parent, false);
        return new OrionHistoryWeatherVHolder(itemView);
    }

    @Override
    public void initView() {
        super.initView();

        mWeatherBg = itemView.findViewById(R.id.weather_bg);

        //当前天气布局
        mTodayWeatherLayout = itemView.findViewById(R.id.today_weather_layout);
        mTodayWenduCur = itemView.findViewById(R.id.today_wendu_cur);
        mTodayWenduMinMax = itemView.findViewById(R.id.today_wendu_min_max);
        mTodayAirPm = itemView.findViewById(R.id.today_air_pm);
        mTodayAirStatus = itemView.findViewById(R.id.today_air_status);
        mTodayAirDesc = itemView.findViewById(R.id.today_air_desc);
        todayAirQuality = itemView.findViewById(R.id.today_air_quality);

        //之后天气布局
        mOtherWeatherLayout = itemView.findViewById(R.id.other_weather_layout);
        mWenduDate = itemView.findViewById(R.id.other_date);
        mWenduMinMax = itemView.findViewById(R.id.other_wendu_min_max);
        mAirDesc = itemView.findViewById(R.id.other_air_desc);

        mContainer = itemView.findViewById(R.id.response_layout);
        mBoxImg = itemView.findViewById(R.id.box_icon);

    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean historyBean,
                              @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        // When the history entry or card is null, or the card has no UI entries, nothing is bound,
        // so a reused row keeps the views from its last bind.
        if (!(historyBean == null || cardBean == null || cardBean.getUi() == null || cardBean.getUi().size() == 0)) {
            // Only the first UI element is shown; any further entries are ignored.
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = cardBean.getUi().get(0);
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customBean
                    = uiBean.getCustom();
            //刷新响应区可见性
            handleContainerVisibility(customBean);
            // With no background object the previous background image stays in place.
            if (uiBean.getBg() != null) {
                //刷新整个背景
                handleBackground(uiBean);
            }

            //天气布局, 区分类型布局
            if (uiBean.getType().equals("CustomWeatherNow")) {
                handleWeatherNowUI(customBean);
            } else {
                handleWeatherOtherUI(customBean);
            }

            //刷新字体
            mWenduDate.setTypeface(mFontFace);
            mTodayWenduCur.setTypeface(mFontFace);
            mTodayWenduMinMax.setTypeface(mFontFace);
            mWenduMinMax.setTypeface(mFontFace);
        }
    }

    private void handleBackground(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean) {
        // A null or empty image URL falls back to the bundled cloudless picture.
        if (TextUtils.isEmpty(uiBean.getBg().getImage())){
            ImageLoader.loadRoundImage(R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, mWeatherBg);
        } else {
            //使用下发的背景图
            ImageLoader.loadRoundImage(uiBean.getBg().getImage(), R.mipmap.orion_sdk_history_pic_weather_cloudless,
                    5, mWeatherBg);
        }
    }

    private void handleWeatherNowUI(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customBean) {
        // Exactly one of the two layouts is visible after either handler runs, because each shows
        // its own and hides the other.
        mTodayWeatherLayout.setVisibility(View.VISIBLE);
        mOtherWeatherLayout.setVisibility(View.GONE);
        mTodayWenduCur.setText(customBean.getNowTemp());
        // Builds the range text, e.g. low "3" and high "10" give "3°~10°".
        mTodayWenduMinMax.setText(customBean.getLowTemp() + "°~" + customBean.getHighTemp() + "°");
        mTodayAirPm.setText(customBean.getAqi());
        mTodayAirStatus.setText(customBean.getAqiGrade());
        mTodayAirDesc.setText(customBean.getDesc());
        ImageLoader.loadImage(customBean.getAqiPic(), todayAirQuality);
    }

    private void handleWeatherOtherUI(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customBean) {
        mTodayWeatherLayout.setVisibility(View.GONE);
        mOtherWeatherLayout.setVisibility(View.VISIBLE);
        //天气
        mWenduDate.setText(customBean.getDate());
        mWenduMinMax.setText(customBean.getLowTemp() + "°~" + customBean.getHighTemp() + "°");
        mAirDesc.setText(customBean.getWeatherDesc());
    }

    private void handleContainerVisibility(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customBean) {
        // The response area is shown only when both temperatures are non-empty; low "3" with high
        // "" hides it.
        if (!TextUtils.isEmpty(customBean.getLowTemp()) && !TextUtils.isEmpty(customBean.getHighTemp())) {
            mContainer.setVisibility(View.VISIBLE);
        } else {
            mContainer.setVisibility(View.GONE);
        }
    }

}
