/*
 * Hosts the smart-home brand detail screen and reacts to EventBus events while it is alive. start
 * launches it with the brand in the intent, onCreate styles the top bar and registers with
 * EventBus, and onDestroy unregisters. A SkillEvent with code 0 caches a brand name and data, and
 * a later event with code 1 opens a BLSyncDialog with the cached values, so the two must arrive in
 * that order. Back presses and dialog shows are reported through AspectJ join points that the
 * static initializer builds once.
 */
package com.cmcm.xiaobao.phone.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.support.StatusBar;

import com.cmcm.xiaobao.phone.smarthome.ColorIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.widget.BLSyncDialog;
import com.cmcm.xiaobao.phone.smarthome.widget.CustomDialog;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能/作用：智能家居同步详情页面
 */
public class BrandDetailActivity extends OrionSkillActivity {

    private String brandName;
    private SkillListBean.DataBean brandData;

    /**
     * Does nothing for a null brand. Otherwise it first sets the status bar dark flag from the
     * per-screen config keyed by this class name, then launches the screen with the brand under
     * the "data" extra.
     */
    public static final void start(Context context, SkillListBean.DataBean brand) {
        AppMethodBeat.i(13779);
        if (brand == null) {
            AppMethodBeat.o(13779);
            return;
        }
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark("BrandDetailActivity"));
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("data", brand);
        context.startActivity(intent);
        AppMethodBeat.o(13779);
    }


    @Override
    public void onBackPressed() {
        AppMethodBeat.i(13791);
        // Builds a join point from the static part prepared in initJoinPoints and hands it to
        // FireworkAgent before the default back handling runs.
        JoinPoint joinPoint = Factory.makeJP(backPressedJoinPoint, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        super.onBackPressed();
        AppMethodBeat.o(13791);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(13785);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // The top bar background, right-hand text colour, back icon and title colour all depend on
        // OrionResConfig.isXiaomei(). The status bar is made transparent only when that holds and
        // mHandleStatusBar is also set.
        findViewById(ViewIds.rl_top).setBackgroundColor(ContextCompat.getColor(this, OrionResConfig.isXiaomei() ? ColorIds.sh_sdk_main_color : ColorIds.orion_sdk_white));
        //右上角文字颜色
        ((TextView) findViewById(ViewIds.tv_right)).setTextColor(ContextCompat.getColor(this, OrionResConfig.isXiaomei() ? ColorIds.white : ColorIds.sh_sdk_text_color_blue));
        if (OrionResConfig.isXiaomei()) {
            if (mHandleStatusBar) {
                StatusBar.makeTransparent(this);
            }
            ((ImageView) findViewById(ViewIds.iv_left)).setImageResource(SmartHomeDrawable.back_white);
            ((TextView) findViewById(ViewIds.tv_title)).setTextColor(ContextCompat.getColor(this, ColorIds.white));
        }
        // Pairs with the unregister in onDestroy; the Subscribe handlers below receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(13785);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(13787);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(13787);
    }

    @Subscribe
    public void onEventMainThread(EventTag.FinishBrandDetail fbd) {
        AppMethodBeat.i(13794);
        finish();
        AppMethodBeat.o(13794);
    }

    /**
     * Codes other than 0 and 1 fall through the switch and are ignored. If code 1 arrives before
     * any code 0, the dialog is built with null for both name and data.
     */
    @Subscribe
    public void onEventMainThread(EventTag.SkillEvent tag) {
        AppMethodBeat.i(13798);
        switch (tag.code) {
            case 0:
                brandName = tag.message;
                brandData = tag.skill;
                break;
            case 1:
                CustomDialog dialog2 = new BLSyncDialog(mActivity, brandName, brandData);
                JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, dialog2);
                // afterDialogShow runs whether or not show throws. On failure the timing exit is
                // recorded before the throwable is rethrown, so each i call still has a matching
                // o.
                try {
                    dialog2.show();
                } catch (Throwable e) {
                    PluginAgent.aspectOf().afterDialogShow(joinPoint);
                    AppMethodBeat.o(13798);
                    throw e;
                }
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                break;
        }
        AppMethodBeat.o(13798);
    }

    /*AOP埋点*/
    private static JoinPoint.StaticPart backPressedJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    /*AOP埋点*/
    private static void initJoinPoints() {
        AppMethodBeat.i(13801);
        Factory aspectFactory = new Factory("BrandDetailActivity.java", BrandDetailActivity.class);
        backPressedJoinPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onBackPressed", "com.cmcm.xiaobao.phone.smarthome.activity.BrandDetailActivity", "", "", "", "void"), 74);
        showDialogJoinPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.widget.BLSyncDialog", "", "", "", "void"), 89);
        AppMethodBeat.o(13801);
    }

    static {
        // Runs after the field initializers above have set both join point fields to null, so the
        // values from initJoinPoints are kept. It completes before any instance exists, so
        // onBackPressed and the dialog path always find both fields set.
        AppMethodBeat.i(13799);
        initJoinPoints();
        SmartHomeSdk.registerSkills();
        AppMethodBeat.o(13799);
    }

}
