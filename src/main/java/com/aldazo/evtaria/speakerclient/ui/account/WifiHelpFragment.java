/*
 * Fills the Wi-Fi setup help screen with seven texts, each made by formatting a string resource
 * with one phrase and coloring that phrase. Every setup method takes the same steps: format the
 * resource, locate the phrase with indexOf, wrap it in a ForegroundColorSpan, and set the styled
 * text on its TextView. Six phrases use the main theme color. The phone number uses its own color,
 * and its view also gets a WifiHelpClickListener that holds this fragment. The methods share no
 * fields, so their order in initView only decides which view is filled first.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 配网帮助fragment
 */

public class WifiHelpFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_help;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(67311);
        setupTitleText();
        setupTitleTwoText();
        setupNormalAccessText();
        setupPasswordText();
        setupUnsupportedWifiText();
        setupRestartRouterText();
        setupPhoneText();
        AppMethodBeat.o(67311);
    }

    private void setupTitleText() {
        AppMethodBeat.i(67312);
        String titlePrefix = "未提示";
        // The resource must insert the argument so that it appears in the result; if indexOf finds
        // nothing it returns -1, and setSpan throws for the negative start.
        String titleText = String.format(getResources().getString(R.string.wifi_help_title), titlePrefix);
        // indexOf returns the first match. For a formatted text "ab未提示", the start is 2 and the
        // span ends at 2 + 3 = 5, coloring only the three inserted characters.
        int[] titleSpanPos = new int[]{titleText.indexOf(titlePrefix)};
        // getActivity() is null when the fragment is detached, so this needs an attached fragment,
        // as during view setup.
        int titleFontColor = ContextCompat.getColor(getActivity(), R.color.main_theme_color);
        SpannableStringBuilder builder = new SpannableStringBuilder(titleText);
        ForegroundColorSpan titleSpan = new ForegroundColorSpan(titleFontColor);
        // SPAN_EXCLUSIVE_INCLUSIVE: text inserted later at the span's end takes the color, while
        // text inserted at its start does not.
        builder.setSpan(titleSpan, titleSpanPos[0], titleSpanPos[0] + titlePrefix.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_title)).setText(builder);
        AppMethodBeat.o(67312);
    }

    private void setupTitleTwoText() {
        AppMethodBeat.i(67314);
        String titleTwoPrefix = "提示";
        String titleTwoText = String.format(getResources().getString(R.string.wifi_help_title_two), titleTwoPrefix);
        // "提示" is matched at its first occurrence, so if the resource text contains it before the
        // argument, the color lands on that earlier spot.
        int[] titleTwoSpanPos = new int[]{titleTwoText.indexOf(titleTwoPrefix)};
        int titleTwoFontColor = ContextCompat.getColor(getActivity(), R.color.main_theme_color);
        SpannableStringBuilder builderTwo = new SpannableStringBuilder(titleTwoText);
        ForegroundColorSpan titleTwoSpan = new ForegroundColorSpan(titleTwoFontColor);
        builderTwo.setSpan(titleTwoSpan, titleTwoSpanPos[0], titleTwoSpanPos[0] + titleTwoPrefix.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_title_two)).setText(builderTwo);
        AppMethodBeat.o(67314);
    }

    private void setupNormalAccessText() {
        AppMethodBeat.i(67325);
        String oneText = "正常访问网络";
        String wifiHelpOneText = String.format(getResources().getString(R.string.wifi_help_two_one), oneText);
        // With the phrase at index i, the colored range is i to i + 6, the phrase's length.
        int[] oneSpanPos = new int[]{wifiHelpOneText.indexOf(oneText)};
        int oneFontColor = ContextCompat.getColor(getActivity(), R.color.main_theme_color);
        SpannableStringBuilder oneBuilder = new SpannableStringBuilder(wifiHelpOneText);
        ForegroundColorSpan oneSpan = new ForegroundColorSpan(oneFontColor);
        oneBuilder.setSpan(oneSpan, oneSpanPos[0], oneSpanPos[0] + oneText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_two_one)).setText(oneBuilder);
        AppMethodBeat.o(67325);
    }

    private void setupPasswordText() {
        AppMethodBeat.i(67328);
        String twoText = "密码";
        String wifiHelpTwoText = String.format(getResources().getString(R.string.wifi_help_two_two), twoText);
        // A two-character phrase, so the span is just two characters wide from its first match.
        int[] twoSpanPos = new int[]{wifiHelpTwoText.indexOf(twoText)};
        int twoFontColor = ContextCompat.getColor(getActivity(), R.color.main_theme_color);
        SpannableStringBuilder twoBuilder = new SpannableStringBuilder(wifiHelpTwoText);
        ForegroundColorSpan spanTwo = new ForegroundColorSpan(twoFontColor);
        twoBuilder.setSpan(spanTwo, twoSpanPos[0], twoSpanPos[0] + twoText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_two_two)).setText(twoBuilder);
        AppMethodBeat.o(67328);
    }

    private void setupUnsupportedWifiText() {
        AppMethodBeat.i(67330);
        String threeText = "不支持企业、商场、酒店认证的WiFi";
        String wifiHelpThreeText = String.format(getResources().getString(R.string.wifi_help_two_three), threeText);
        // Only the first two characters are searched for, but the span length comes from the whole
        // phrase (18 characters). If "不支" first appears at index 5, the colored range is 5 to 23,
        // so the text must run at least that far past the match.
        int[] threeSpanPos = new int[]{wifiHelpThreeText.indexOf("不支")};
        int threeFontColor = ContextCompat.getColor(getActivity(), R.color.main_theme_color);
        SpannableStringBuilder threeBuilder = new SpannableStringBuilder(wifiHelpThreeText);
        ForegroundColorSpan spanThree = new ForegroundColorSpan(threeFontColor);
        threeBuilder.setSpan(spanThree, threeSpanPos[0], threeSpanPos[0] + threeText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_two_three)).setText(threeBuilder);
        AppMethodBeat.o(67330);
    }

    private void setupRestartRouterText() {
        AppMethodBeat.i(67331);
        String fourText = "重新启动路由器";
        String wifiHelpFourText = String.format(getResources().getString(R.string.wifi_help_two_four), fourText);
        // Same pattern: the start is located by "重新", and the width is fourText's 7 characters.
        int[] fourSpanPos = new int[]{wifiHelpFourText.indexOf("重新")};
        int fourFontColor = ContextCompat.getColor(getActivity(), R.color.main_theme_color);
        SpannableStringBuilder fourBuilder = new SpannableStringBuilder(wifiHelpFourText);
        ForegroundColorSpan spanFour = new ForegroundColorSpan(fourFontColor);
        fourBuilder.setSpan(spanFour, fourSpanPos[0], fourSpanPos[0] + fourText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_two_four)).setText(fourBuilder);
        AppMethodBeat.o(67331);
    }

    private void setupPhoneText() {
        AppMethodBeat.i(67332);
        // The span width is the phone string's 12 characters, counted from wherever it is first
        // found.
        String phoneText = "400-000-0000";
        String wifiHelpPhoneText = String.format(getResources().getString(R.string.wifi_help_phone_two), phoneText);
        int[] phoneSpanPos = new int[]{wifiHelpPhoneText.indexOf(phoneText)};
        // A separate color resource from the theme color used by the other six texts.
        int phoneFontColor = ContextCompat.getColor(getActivity(), R.color.wifi_help_phone);
        SpannableStringBuilder phoneBuilder = new SpannableStringBuilder(wifiHelpPhoneText);
        ForegroundColorSpan spanPhone = new ForegroundColorSpan(phoneFontColor);
        // The span covers only the number, but the click listener is attached to the whole
        // TextView.
        phoneBuilder.setSpan(spanPhone, phoneSpanPos[0], phoneSpanPos[0] + phoneText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) findViewById(R.id.wifi_help_phone)).setText(phoneBuilder);
        ((TextView) findViewById(R.id.wifi_help_phone)).setOnClickListener(new WifiHelpClickListener(this));
        AppMethodBeat.o(67332);
    }
}
