/*
 * Builds and fills the weather card of the history list. create obtains the layout from
 * inflateView, which routes LayoutInflater.inflate through the LayoutInflaterAgent around-advice,
 * and wraps it in a new instance that loads the Roboto-Light font from assets. bindViews then
 * looks up the layout's child views. bindData fills them from a card's first UI entry: it picks
 * the today or other-day section by the entry's type and loads the background and the personality
 * icon. Instances share the static inflatedView, which create takes over and clears.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

/**
 *  历史记录-天气
 */
public class HistoryCardViewFactory {

    /**
     * Taken from the wrapped view in the constructor and used by Glide to load the personality
     * icon.
     */
    private Context context;

    // Views
    private View todayWeatherLayout;
    private TextView todayTempView;
    private TextView todayRangeView;
    private TextView todayAirPmView;
    private TextView todayAirStatusView;
    private TextView todayAirDescView;
    private ImageView todayAirQualityView;
    private View otherWeatherLayout;
    private TextView otherDateView;
    private TextView otherRangeView;
    private TextView otherAirDescView;
    private ImageView weatherBg;
    private Typeface typeface;
    private ViewGroup responseLayout;

    /**
     * The view of this instance, passed to the constructor. bindViews and bindData work on this
     * view.
     */
    private View cachedView;
    /**
     * Set by inflateView; create() hands it to the new instance and clears it.
     */
    private static View inflatedView;
    // 布局 inflate 调用的织入切点
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(89077);
        initJoinPoints();
        AppMethodBeat.o(89077);
    }

    private ImageView boxIcon;
    private TextView boxText;

    protected HistoryCardViewFactory(View view) {
        AppMethodBeat.i(89054);
        context = view.getContext();
        cachedView = view;
        // The font is loaded once per instance here and applied to four text views on every
        // bindData call.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        AppMethodBeat.o(89054);
    }

    /**
     * Inflates only when no view is cached, then wraps the view inflateView cached. Any inflation
     * failure is passed on as Throwable.
     */
    public static HistoryCardViewFactory create(ViewGroup root) throws Throwable {
        AppMethodBeat.i(89057);
        // Since create clears inflatedView, each call inflates a new view unless inflateView was
        // called directly just before.
        if (inflatedView == null) {
            inflatedView = inflateView(root);
        }
        HistoryCardViewFactory factory = new HistoryCardViewFactory(inflatedView);
        // Clearing the cache means a later create never wraps the same view a second time.
        inflatedView = null;
        AppMethodBeat.o(89057);
        return factory;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(89080);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrionHistoryWeatherVHome.java", HistoryCardViewFactory.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 65);
        AppMethodBeat.o(89080);
    }

    /**
     * Inflates the weather layout with attachToRoot false and stores it in inflatedView, replacing
     * any earlier view. WeatherInflateClosure
     * reads state by position, so keep the order inflater,
     * id, root, flag, join point.
     */
    public static View inflateView(ViewGroup root) throws Throwable {
        AppMethodBeat.i(89061);
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // The join point mirrors the inflate call: the static call site, a null this, the inflater
        // as target, and the boxed layout id, root and false.
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(inflateStaticPart, null, inflater,
                new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.orion_sdk_history_item_weather), root, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
        layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
        Object[] state = {inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.orion_sdk_history_item_weather), root,
                org.aspectj.runtime.internal.Conversions.booleanObject(false), joinPoint};
        // Inflation is routed through the aspect's aroundInflate with a HistoryCardInflateAction
        // closure over the state array. With attachToRoot false, LayoutInflater returns the view
        // unattached and uses root only for its layout params.
        View view = (View) inflateAspect.aroundInflate(new HistoryCardInflateAction(state).linkClosureAndJoinPoint(16));
        inflatedView = view;
        AppMethodBeat.o(89061);
        return view;
    }

    /**
     * Runs the real LayoutInflater.inflate. With attachToRoot false, the returned view is the
     * inflated layout itself, not viewGroup.
     */
    static final View inflateLayout(LayoutInflater inflater, int id, ViewGroup viewGroup, boolean attachToRoot,
            JoinPoint joinPoint) {
        AppMethodBeat.i(89079);
        View view = inflater.inflate(id, viewGroup, attachToRoot);
        AppMethodBeat.o(89079);
        return view;
    }


    /**
     * Must run before bindData, which uses every field set here. It also clears the response text
     * background and hides the user-voice view in this layout.
     */
    public void bindViews() {
        AppMethodBeat.i(89063);
        weatherBg = cachedView.findViewById(R.id.weather_bg);

        todayWeatherLayout = cachedView.findViewById(R.id.today_weather_layout);
        todayTempView = cachedView.findViewById(R.id.today_wendu_cur);
        todayRangeView = cachedView.findViewById(R.id.today_wendu_min_max);
        todayAirPmView = cachedView.findViewById(R.id.today_air_pm);
        todayAirStatusView = cachedView.findViewById(R.id.today_air_status);
        todayAirDescView = cachedView.findViewById(R.id.today_air_desc);
        todayAirQualityView = cachedView.findViewById(R.id.today_air_quality);
        otherWeatherLayout = cachedView.findViewById(R.id.other_weather_layout);
        otherDateView = cachedView.findViewById(R.id.other_date);
        otherRangeView = cachedView.findViewById(R.id.other_wendu_min_max);
        otherAirDescView = cachedView.findViewById(R.id.other_air_desc);
        responseLayout = (ViewGroup) cachedView.findViewById(R.id.response_layout);
        boxIcon = cachedView.findViewById(R.id.box_icon);
        boxText = cachedView.findViewById(R.id.box_text);
        cachedView.findViewById(R.id.response_text_layout).setBackgroundResource(R.color.transparent);
        cachedView.findViewById(R.id.history_item_user_voice_id).setVisibility(View.GONE);
        AppMethodBeat.o(89063);
    }

    protected void bindData(@Nullable XYSpeakerHistory.ListBean list,
                            @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean card) {
        AppMethodBeat.i(89067);
        // A null list or card, or a card with no UI entries, returns before any view is touched,
        // so the card keeps whatever it showed before.
        if (list == null || card == null || card.getUi() == null || card.getUi().size() == 0) {
            AppMethodBeat.o(89067);
            return;
        }
        // Only the first UI entry is used; later entries are ignored.
        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean = card.getUi()
                .get(0);

        XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom = uiBean.getCustom();
        updateResponseVisibility(custom);

        //背景处理
        if (uiBean.getBg() != null) {
            // With no bg object, the background keeps its previous image; loadBackground runs only
            // when one is present.
            loadBackground(uiBean);
        }

        // Only the exact type string "CustomWeatherNow" selects the today section with current
        // temperature and air quality. Any other type selects the other-day section.
        if (uiBean.getType().equals("CustomWeatherNow")) {
            bindTodayWeather(custom);
        } else {
            bindOtherWeather(custom);
        }

        /**
         * 左边图片和文本内容填充
         */
        if (TextUtils.isEmpty(card.getText())) {
            // Null or empty card text falls back to the text of the card in list's response.
            boxText.setText(list.getResponse().getCard().getText());
        } else {
            boxText.setText(card.getText());
        }

        // The constructor's typeface is set on these four views on every bind, whichever section
        // is visible.
        otherDateView.setTypeface(typeface);
        todayTempView.setTypeface(typeface);
        todayRangeView.setTypeface(typeface);
        otherRangeView.setTypeface(typeface);

        // With no personality name set, boxIcon is left showing its previous image.
        if (Constant.getPersonalityName() != null) {
            Glide.with(context)
                    .load(Constant.getPersonalityIcon()) //图片地址
                    .error(R.drawable.ic_launcher_xy) //图片加载失败显示的图片
                    .fallback(R.drawable.ic_launcher_xy) //当url = null，显示的图片
                    .into(boxIcon);           //图片展示控件
        }
        AppMethodBeat.o(89067);
    }

    private void loadBackground(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean uiBean) {
        AppMethodBeat.i(89074);
        // A null or empty image URL shows the cloudless weather mipmap. Otherwise the URL is
        // loaded, with that mipmap passed alongside it.
        if (TextUtils.isEmpty(uiBean.getBg().getImage()))
            ImageLoader.loadRoundImage(R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, weatherBg);
        else ImageLoader.loadRoundImage(uiBean.getBg().getImage(), R.mipmap.orion_sdk_history_pic_weather_cloudless, 5, weatherBg);
        AppMethodBeat.o(89074);
    }

    private void updateResponseVisibility(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom) {
        AppMethodBeat.i(89076);
        // The response area is visible only when both low and high temperatures are non-empty. For
        // example, low "3" with high "" hides it.
        if (!TextUtils.isEmpty(custom.getLowTemp()) && !TextUtils.isEmpty(custom.getHighTemp())) {
            responseLayout.setVisibility(View.VISIBLE);
        } else {
            responseLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(89076);
    }

    private void bindTodayWeather(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom) {
        AppMethodBeat.i(89072);
        todayWeatherLayout.setVisibility(View.VISIBLE);
        otherWeatherLayout.setVisibility(View.GONE);
        todayTempView.setText(custom.getNowTemp());
        // With low "3" and high "12", the range reads "3°~12°". A null temperature is concatenated
        // as the text "null".
        todayRangeView.setText(custom.getLowTemp() + "°~" + custom.getHighTemp() + "°");
        todayAirPmView.setText(custom.getAqi());
        todayAirStatusView.setText(custom.getAqiGrade());
        todayAirDescView.setText(custom.getDesc());
        ImageLoader.loadImage(custom.getAqiPic(), todayAirQualityView);
        AppMethodBeat.o(89072);
    }

    /**
     * Counterpart of bindTodayWeather for other entries. It swaps the two sections' visibility and
     * fills the date, the range in the same low°~high° form and the weather description, leaving
     * the today fields untouched.
     */
    private void bindOtherWeather(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean custom) {
        AppMethodBeat.i(89069);
        todayWeatherLayout.setVisibility(View.GONE);
        otherWeatherLayout.setVisibility(View.VISIBLE);
        otherDateView.setText(custom.getDate());
        otherRangeView.setText(custom.getLowTemp() + "°~" + custom.getHighTemp() + "°");
        otherAirDescView.setText(custom.getWeatherDesc());
        AppMethodBeat.o(89069);
    }
}
