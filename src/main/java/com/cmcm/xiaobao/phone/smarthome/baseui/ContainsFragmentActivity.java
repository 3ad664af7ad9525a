/*
 * Hosts a single BaseFragment, named by class in the launch intent, inside a shared layout whose
 * top bar has a back button, a title and a right text button. getStartIntent packs the title,
 * class name and hide_top flag. onCreate reads them back, instantiates the fragment or reuses the
 * one the fragment manager restored, and adds it only when it is new. The fragment drives the host
 * through setTopBarWhiteStyle, setTopBarBannerStyle and setRightText, and the host forwards
 * activity results, back presses and mini-player queries to the fragment.
 */
package com.cmcm.xiaobao.phone.smarthome.baseui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.support.StatusBar;

import com.cmcm.xiaobao.phone.smarthome.AttrIds;
import com.cmcm.xiaobao.phone.smarthome.ColorIds;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContainsFragmentActivity extends BaseActivity {
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    /**
     * Set in onCreate; getPlayerTag, showPlayer, getMiniPlayerBottomMargin and onBackPressed use
     * it without a null check.
     */
    BaseFragment contentFragment;

    static {
        AppMethodBeat.i(16108);
        initJoinPoints();
        AppMethodBeat.o(16108);
    }

    private TextView getRightTv() {
        AppMethodBeat.i(16098);
        TextView textView = (TextView) findView(ViewIds.tv_right);
        // The click listener is attached only on the first call, when the hidden button is shown.
        if (textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new RightButtonListener(this));
        }
        AppMethodBeat.o(16098);
        return textView;
    }

    /**
     * Delegates with hideTop false, so the top bar is shown.
     */
    public static Intent getStartIntent(Context context, Class cls, String title) {
        AppMethodBeat.i(16051);
        Intent startIntent = getStartIntent(context, cls, title, false);
        AppMethodBeat.o(16051);
        return startIntent;
    }

    /**
     * Before building the intent, sets the global status-bar dark flag from the target fragment
     * class. The class travels by name and is instantiated reflectively in onCreate, so it must be
     * a BaseFragment subclass with a public no-argument constructor.
     */
    public static Intent getStartIntent(Context context, Class cls, String title, boolean hideTop) {
        AppMethodBeat.i(16052);
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(cls));
        Intent intent = new Intent(context, ContainsFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", cls.getName());
        intent.putExtra("hide_top", hideTop);
        AppMethodBeat.o(16052);
        return intent;
    }

    /**
     * Builds the static join point for onBackPressed that goes to FireworkAgent on each back
     * press; the static initializer runs this before any instance exists.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(16109);
        Factory aspectFactory = new Factory("ContainsFragmentActivity.java", ContainsFragmentActivity.class);
        onBackPressedJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onBackPressed", "com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity", "", "", "", "void"), 107);
        AppMethodBeat.o(16109);
    }

    public void setTopBarWhiteStyle() {
        AppMethodBeat.i(16077);
        ((ImageView) findViewById(ViewIds.iv_left)).setImageResource(SmartHomeDrawable.back_selector_new);
        findView(ViewIds.rl_top).setBackgroundColor(getResources().getColor(ColorIds.white));
        ((TextView) findView(ViewIds.tv_title)).setTextColor(getResources().getColor(ColorIds.sh_sdk_text_color_black));
        AppMethodBeat.o(16077);
    }

    /**
     * Leaves the bar unchanged when OrionResConfig.isXiaomei() is true; otherwise it gives the bar
     * the banner background and a white title.
     */
    public void setTopBarBannerStyle() {
        AppMethodBeat.i(16079);
        if (OrionResConfig.isXiaomei()) {
            AppMethodBeat.o(16079);
            return;
        }
        ((ImageView) findViewById(ViewIds.iv_left)).setImageResource(SmartHomeDrawable.back_selector_new);
        findView(ViewIds.rl_top).setBackgroundColor(getResources().getColor(ColorIds.sh_sdk_banner_bg));
        ((TextView) findView(ViewIds.tv_title)).setTextColor(getResources().getColor(ColorIds.sh_sdk_white));
        AppMethodBeat.o(16079);
    }

    public void setLeftImageView(int i) {
        AppMethodBeat.i(16080);
        ((ImageView) findView(ViewIds.iv_left)).setImageResource(i);
        AppMethodBeat.o(16080);
    }

    public void setRightText(int i) {
        AppMethodBeat.i(16084);
        setRightText(getString(i));
        AppMethodBeat.o(16084);
    }

    /**
     * Takes a color resource id, not a color value, and goes through getRightTv, which reveals the
     * right button on first use.
     */
    public void setRightTextColor(int i) {
        AppMethodBeat.i(16085);
        getRightTv().setTextColor(getResources().getColor(i));
        AppMethodBeat.o(16085);
    }

    public void setRightText(String text) {
        AppMethodBeat.i(16096);
        getRightTv().setText(text);
        AppMethodBeat.o(16096);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        AppMethodBeat.i(16055);
        AppMethodBeat.create(this);
        super.onCreate(bundle);
        setContentView(LayoutIds.sh_sdk_activity_base);
        // On recreation the fragment manager has already restored the fragment into ll_content,
        // and reusing it avoids adding a second copy.
        BaseFragment restored = bundle != null ? (BaseFragment) getSupportFragmentManager().findFragmentById(ViewIds.ll_content) : null;
        this.contentFragment = restored != null ? restored : (BaseFragment) Fragment.instantiate(this, getIntent().getStringExtra("class"));
        // Intent extras become the fragment's arguments only for a new fragment; a restored one
        // keeps its saved arguments.
        if (!(restored != null || getIntent() == null || getIntent().getExtras() == null)) {
            this.contentFragment.setArguments(getIntent().getExtras());
        }
        if (this.mHandleStatusBar && this.contentFragment.isWhiteTopBar()) {
            StatusBar.setStatusBarDarkMode(this, true);
        }
        // hide_top true removes the whole bar, so no title, back listener or status-bar padding is
        // applied.
        if (!getIntent().getBooleanExtra("hide_top", false)) {
            String stringExtra = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(stringExtra)) {
                ((TextView) findView(ViewIds.tv_title)).setText(stringExtra);
            }
            findView(ViewIds.iv_left).setOnClickListener(new BackButtonListener(this));
            if (this.mHandleStatusBar) {
                StatusBar.applyStatusBarPadding(findView(ViewIds.rl_top));
            }
        } else {
            findView(ViewIds.rl_top).setVisibility(View.GONE);
        }
        // Because setRightTextColor goes through getRightTv, this makes the right button visible
        // and clickable on every screen, even one that never sets its text.
        setRightTextColor(AttrUtils.getAttrId(this.mActivity, AttrIds.orion_sdk_smarthome_rignt_text));
        if (restored == null) {
            // Adds the fragment only when it was not restored; commitAllowingStateLoss lets the
            // add proceed even if state was already saved.
            getSupportFragmentManager().beginTransaction().add(ViewIds.ll_content, this.contentFragment).commitAllowingStateLoss();
        }
        AppMethodBeat.o(16055);
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(16106);
        String playerTag = this.contentFragment.getPlayerTag();
        AppMethodBeat.o(16106);
        return playerTag;
    }

    @Override
    public boolean showPlayer() {
        AppMethodBeat.i(16103);
        boolean showPlayer = this.contentFragment.showPlayer();
        AppMethodBeat.o(16103);
        return showPlayer;
    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(16105);
        int miniPlayerBottomMargin = this.contentFragment.getMiniPlayerBottomMargin();
        AppMethodBeat.o(16105);
        return miniPlayerBottomMargin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppMethodBeat.i(16071);
        super.onActivityResult(requestCode, resultCode, intent);
        BaseFragment baseFragment = this.contentFragment;
        if (baseFragment != null) {
            baseFragment.onActivityResult(requestCode, resultCode, intent);
        }
        AppMethodBeat.o(16071);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(16074);
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        if (this.contentFragment.onBackPress()) {
            AppMethodBeat.o(16074);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(16074);
    }
}
