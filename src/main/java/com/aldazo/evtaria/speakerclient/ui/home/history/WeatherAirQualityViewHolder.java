/*
 * Builds and fills a history list item showing an air quality card under the reply text: a
 * background image, a grade line, a pm description and a date. create takes a view from inflate,
 * which passes LayoutInflater.inflate through the LayoutInflaterAgent around advice. That call
 * uses a WeatherAirQualityInflateAction closure that ends in inflateItem. bindViews must run
 * before bind, since bind writes to the views it looks up. bind reads the first UI entry's custom
 * and background data and hides the card block when any of its three texts is missing.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 天气 空气质量
 */
public class WeatherAirQualityViewHolder {

    private Context context;
    private Typeface typeface;
    private ImageView backgroundImage, iconView;
    private TextView airQualityView, pm25View, dateView, textView;

    private RelativeLayout cardLayout;

    private View itemView;

    protected WeatherAirQualityViewHolder(View v) {
        AppMethodBeat.i(89008);
        this.itemView = v;
        this.context = v.getContext();
        // Each holder loads the light Roboto font from the assets; bind applies it to the grade,
        // pm and date texts.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        AppMethodBeat.o(89008);
    }

    /**
     * Static; holds the view most recently inflated until create hands it to a holder.
     */
    private static View cachedView;

    public static WeatherAirQualityViewHolder create(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(89009);
        // A view left by an earlier direct inflate call is reused; otherwise a new one is
        // inflated.
        if (cachedView == null) {
            cachedView = inflate(parent);
        }
        WeatherAirQualityViewHolder vh = new WeatherAirQualityViewHolder(cachedView);
        // Clearing the slot stops the next holder from sharing this view.
        cachedView = null;
        AppMethodBeat.o(89009);
        return vh;
    }

    /**
     * Filled by the static initializer, so it is set before inflate builds any join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(89032);
        initJoinPoints();
        AppMethodBeat.o(89032);
    }

    // Prepares the static join point of the woven inflate call
    private static void initJoinPoints() {
        AppMethodBeat.i(89038);
        final Factory factory = new Factory("OrionHistoryWeatherAirQualityVHome.java", WeatherAirQualityViewHolder.class);

        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 59);
        AppMethodBeat.o(89038);
    }

    public static View inflate(ViewGroup parent) throws Throwable {
        AppMethodBeat.i(89012);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The join point has no this object, the inflater as target, and the weather layout,
        // parent and false as arguments.
        final JoinPoint jp = Factory.makeJP(joinPoint, null, inflater, new Object[]{Conversions.intObject(R.layout.orion_sdk_history_item_weather_air_quality), parent, Conversions.booleanObject(false)});

        // State slots are ordered inflater, layout id, parent, attach flag and join point, which
        // WeatherAirQualityInflateAction reads by position. The advice's result is stored in
        // cachedView and returned.
        cachedView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new WeatherAirQualityInflateAction(new Object[]{inflater, Conversions.intObject(R.layout.orion_sdk_history_item_weather_air_quality), parent, Conversions.booleanObject(false), jp}).linkClosureAndJoinPoint(16));
        AppMethodBeat.o(89012);
        return cachedView;
    }

    /**
     * Inflates without attaching, so the parent only provides layout parameters for the returned
     * root.
     */
    static final View inflateItem(LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToParent, JoinPoint jp) {
        AppMethodBeat.i(89035);
        View v = inflater.inflate(resource, parent, attachToParent);
        AppMethodBeat.o(89035);
        return v;
    }

    public void bindViews() {
        AppMethodBeat.i(89021);
        // This local variable shadows the static cachedView; every lookup goes through this
        // holder's itemView.
        View cachedView = itemView;
        cardLayout = cachedView.findViewById(R.id.card_layout);
        backgroundImage = cachedView.findViewById(R.id.weather_air_bg);
        airQualityView = cachedView.findViewById(R.id.tv_air_quality);
        pm25View = cachedView.findViewById(R.id.tv_pm_two_point_five);
        dateView = cachedView.findViewById(R.id.tv_date);
        iconView = cachedView.findViewById(R.id.box_icon);
        textView = cachedView.findViewById(R.id.box_text);
        // A transparent response background and a hidden user-voice bubble leave only the reply
        // part showing; a layout missing either id makes these calls throw NullPointerException.
        View linearLayout = cachedView.findViewById(R.id.response_text_layout);
        linearLayout.setBackgroundResource(R.color.transparent);
        View userVoiceBubble = cachedView.findViewById(R.id.history_item_user_voice_id);
        userVoiceBubble.setVisibility(View.GONE);
        AppMethodBeat.o(89021);
    }

    protected void bind(@Nullable XYSpeakerHistory.ListBean listBean, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardBean) {
        AppMethodBeat.i(89029);
        // A missing list item, card, UI list, empty UI list or missing custom data on the first
        // entry returns with the views unchanged. Because listBean is checked here, the text
        // fallback below can dereference it.
        if (listBean == null || cardBean == null
                || cardBean.getUi() == null || cardBean.getUi().size() == 0
                || cardBean.getUi().get(0).getCustom() == null) {
            AppMethodBeat.o(89029);
            return;
        }

        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean bean = cardBean.getUi().get(0);
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = bean.getCustom();
        // The card block is hidden if the date, grade or pm text is empty, for example a date with
        // an empty pmDesc; the texts below are still written.
        if (TextUtils.isEmpty(custom.getDate()) || TextUtils.isEmpty(custom.gradeDesc) || TextUtils.isEmpty(custom.pmDesc)) {
            cardLayout.setVisibility(View.GONE);
        } else {
            cardLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(cardBean.getText())) {
            textView.setText(listBean.getResponse().getCard().getText());
        } else {
            textView.setText(cardBean.getText());
        }

        // With no background object the image view keeps what it showed. An empty image address
        // loads the local cloudless picture; otherwise the remote image is loaded with that
        // picture passed alongside it.
        if (bean.getBg() != null) {
            if (TextUtils.isEmpty(bean.getBg().getImage())) {
                ImageLoader.loadRoundImage(R.mipmap.orion_sdk_history_pic_weather_cloudless, backgroundImage);
            } else {
                ImageLoader.loadRoundImage(bean.getBg().getImage(), R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, backgroundImage);
            }
        }

        // Values come straight from the custom data, so an empty grade or pm description is
        // written as empty text.
        airQualityView.setText(custom.gradeDesc);
        pm25View.setText(custom.pmDesc);
        dateView.setText(custom.getDate());
        airQualityView.setTypeface(typeface);
        pm25View.setTypeface(typeface);
        dateView.setTypeface(typeface);

        // The personality icon loads only when a name is set, with the launcher drawable for load
        // errors or a null address.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy).
                    fallback(R.drawable.ic_launcher_xy)
                    .into(iconView);
        }
        AppMethodBeat.o(89029);
    }
}
