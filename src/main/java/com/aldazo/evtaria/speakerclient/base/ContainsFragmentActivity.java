/*
 * Hosts one BaseFragment inside a shared title-bar layout, picking the fragment class from the
 * "class" extra that buildStartIntent writes. onCreate builds or reuses the fragment, passes it
 * the intent extras, and sets up the title, divider and status-bar padding from the other extras.
 * After that the activity hands work to the fragment in content: player settings, back presses,
 * activity results and right-button clicks. StringHolder events arriving on the main thread open
 * one of two fixed web pages.
 */
package com.aldazo.evtaria.speakerclient.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.xmlogin.model.StringHolder;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContainsFragmentActivity extends BaseActivity {
    /**
     * The hosted fragment, assigned once in onCreate; if no fragment can be created there, the
     * activity finishes instead of going on.
     */
    BaseFragment content;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        // Each method body sits between an AppMethodBeat.i and o call with the same number, and
        // every early return or rethrow below calls o first so each pair stays balanced.
        AppMethodBeat.i(54033);
        ajc$preClinit();
        AppMethodBeat.o(54033);
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(54026);
        // Player tag, player visibility and bottom margin all come from the hosted fragment, so
        // each page decides how the mini player sits around it.
        String playerTag = this.content.getPlayerTag();
        AppMethodBeat.o(54026);
        return playerTag;
    }

    @Override
    protected boolean showPlayer() {
        AppMethodBeat.i(54023);
        boolean showPlayer = this.content.showPlayer();
        AppMethodBeat.o(54023);
        return showPlayer;
    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(54025);
        int miniPlayerBottomMargin = this.content.getMiniPlayerBottomMargin();
        AppMethodBeat.o(54025);
        return miniPlayerBottomMargin;
    }

    @Override
    protected <T extends View> T findView(int id) {
        AppMethodBeat.i(54013);
        // Unchecked cast: T is taken from the caller's expected type, so a wrong type shows up as
        // ClassCastException where the result is used.
        T t = (T) findViewById(id);
        AppMethodBeat.o(54013);
        return t;
    }

    public void setTitle(String title) {
        AppMethodBeat.i(54007);
        ((TextView) findView(R.id.tv_title)).setText(title);
        AppMethodBeat.o(54007);
    }

    public void setRightText(String rightTxt) {
        AppMethodBeat.i(54019);
        getRightTv().setText(rightTxt);
        AppMethodBeat.o(54019);
    }

    public void setRightText(int rightRes) {
        AppMethodBeat.i(54016);
        setRightText(getString(rightRes));
        AppMethodBeat.o(54016);
    }

    public void setRightTextColor(int colorRes) {
        AppMethodBeat.i(54017);
        // Takes a color state list resource, so the text can change color by state, such as
        // pressed or disabled.
        getRightTv().setTextColor(ContextCompat.getColorStateList(this.activity, colorRes));
        AppMethodBeat.o(54017);
    }

    // Shows the right-hand button on first access and forwards its clicks to the fragment.
    private TextView getRightTv() {
        AppMethodBeat.i(54020);
        TextView rightTv = (TextView) findView(R.id.tv_right);
        // Visibility 8 is View.GONE, so the listener is attached only on the call that reveals the
        // button; later calls neither show it again nor add a second listener.
        if (rightTv.getVisibility() == 8) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setOnClickListener(v -> {
                AppMethodBeat.i(54032);
                JoinPoint a2 = Factory.makeJP(ajc$tjp_2, this, this, v);
                PluginAgent.aspectOf().onClickLambda(a2);
                this.content.clickRightBtn();
                AppMethodBeat.o(54032);
            });
        }
        AppMethodBeat.o(54020);
        return rightTv;
    }

    public static Intent getStartIntent(Context ctx, Class cls, String title) {
        AppMethodBeat.i(53997);
        // Each shorter overload forwards with one more default: hideTop false, then hideDivider
        // false, then applyPem true; the six-argument form calls buildStartIntent with
        // backToHomeWhenLogout false.
        Intent startIntent = getStartIntent(ctx, cls, title, false);
        AppMethodBeat.o(53997);
        return startIntent;
    }

    public static Intent getStartIntent(Context ctx, Class cls, String title, boolean hideTop) {
        AppMethodBeat.i(53999);
        Intent startIntent = getStartIntent(ctx, cls, title, hideTop, false);
        AppMethodBeat.o(53999);
        return startIntent;
    }

    public static Intent getStartIntent(Context ctx, Class cls, String title, boolean hideTop, boolean hideDivider) {
        AppMethodBeat.i(54000);
        Intent startIntent = getStartIntent(ctx, cls, title, hideTop, hideDivider, true);
        AppMethodBeat.o(54000);
        return startIntent;
    }

    public static Intent getStartIntent(Context ctx, Class cls, String title, boolean hideTop, boolean hideDivider, boolean applyPem) {
        AppMethodBeat.i(54001);
        Intent buildStartIntent = buildStartIntent(ctx, cls, title, hideTop, hideDivider, true, false);
        AppMethodBeat.o(54001);
        return buildStartIntent;
    }

    public static Intent buildStartIntent(Context ctx, Class cls, String title, boolean hideTop, boolean hideDivider, boolean applyPem, boolean backToHomeWhenLogout) {
        AppMethodBeat.i(54003);
        // Only the class name travels in the intent, and onCreate passes it to
        // Fragment.instantiate, so cls must be a BaseFragment subclass with a public no-argument
        // constructor or the activity finishes without showing anything; a null cls throws
        // NullPointerException here.
        Intent intent = new Intent(ctx, ContainsFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", cls.getName());
        intent.putExtra("hide_top", hideTop);
        intent.putExtra("hide_div", hideDivider);
        intent.putExtra("apply_pem", applyPem);
        intent.putExtra("change_environment", backToHomeWhenLogout);
        AppMethodBeat.o(54003);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(54006);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        String fragmentName = getIntent().getStringExtra("class");
        // Example: after a rotation, savedInstanceState is non-null and the fragment manager has
        // already re-added the old fragment to ll_content, so it is reused; creating a new one as
        // well would stack a second copy.
        Fragment restored = savedInstanceState == null ? null : getSupportFragmentManager().findFragmentById(R.id.ll_content);
        try {
            // Any exception from instantiating or from the BaseFragment cast is logged and leaves
            // content null.
            this.content = restored instanceof BaseFragment ? (BaseFragment) restored : (BaseFragment) Fragment.instantiate(this, fragmentName);
        } catch (Exception e) {
            Log.e("ContainsFragmentAct", "Create Fragment failed!");
        }
        if (this.content == null) {
            finish();
            AppMethodBeat.o(54006);
            return;
        }
        // Only a newly created fragment gets arguments, and it receives the whole extras bundle,
        // including title and the layout flags; a restored fragment keeps the arguments it already
        // had.
        if (!(this.content == restored || getIntent() == null || getIntent().getExtras() == null)) {
            this.content.setArguments(getIntent().getExtras());
        }
        boolean hideTop = getIntent().getBooleanExtra("hide_top", false);
        boolean hideDiv = getIntent().getBooleanExtra("hide_div", false);
        getIntent().getBooleanExtra("apply_pem", true);
        if (!hideTop) {
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                ((TextView) findView(R.id.tv_title)).setText(title);
            }
            findView(R.id.iv_left).setOnClickListener(new ContainsFragmentBackListener(this));
            // With a translucent status bar, the top bar is padded by the status-bar height so its
            // contents sit below the system icons.
            if (StatusBarUtil.supportsTranslucent(this.activity)) {
                findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
            }
            if (hideDiv) {
                findView(R.id.tv_divider).setVisibility(View.GONE);
            }
        } else {
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }
        // Only a new fragment is added; commitAllowingStateLoss does not throw if state was
        // already saved, though in that case the add can be lost.
        if (this.content != restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, this.content).commitAllowingStateLoss();
        }
        StatusBarUtil2.setStatusBarMode(getWindow(), true);
        EventBus.getDefault().register(this);
        AppMethodBeat.o(54006);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(54012);
        // The back press is first reported to FireworkAgent; then the fragment gets first chance,
        // and if its onBackPress returns true the press is consumed and the activity stays open.
        JoinPoint a2 = Factory.makeJP(ajc$tjp_0, this, this);
        FireworkAgent.getInstance().beforeBackPressed(a2);
        if (this.content.onBackPress()) {
            AppMethodBeat.o(54012);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(54012);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(54011);
        super.onActivityResult(requestCode, resultCode, data);
        if (this.content != null) {
            this.content.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(54011);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(54028);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(54028);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringHolder params) {
        AppMethodBeat.i(54029);
        // A holder whose value equals the first fixed title opens the first page under that title.
        // Any other non-null holder, including one with a null value, opens the second page. A
        // null holder does nothing.
        if (params != null) {
            if ("\u5c0f\u96c5\u9690\u79c1\u653f\u7b56".equals(params.value)) {
                BaseWebViewFragment.startWebViewActivity(this, "\u5c0f\u96c5\u9690\u79c1\u653f\u7b56",
                        "https://pages.example/mkt/act/5455908ce925bf69");
            } else {
                BaseWebViewFragment.startWebViewActivity(this, "\u5c0f\u96c5\u7528\u6237\u534f\u8bae",
                        "https://m.example/marketing/activity2/4870/ts-1595490851829?use_lottie=false");
            }
        }
        AppMethodBeat.o(54029);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(54034);
        // Builds the AspectJ static join-point parts once when the class loads; onBackPressed and
        // the right-button lambda pass them to Factory.makeJP.
        Factory aspectFactory = new Factory("ContainsFragmentActivity.java", ContainsFragmentActivity.class);
        ajc$tjp_0 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity", "", "", "", "void"), 168);
        ajc$tjp_1 = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 256);
        ajc$tjp_2 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "", "com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity", "android.view.View", "", "", "void"), 210);
        AppMethodBeat.o(54034);
    }

    // E2: the top bar hidden or shown (traffic map) and a picture on the right-hand button (find-phone number page)
    public void hideTopLayout(boolean hide) {
        // The bar and the divider change together, so showing the bar again also shows the
        // divider, even when the page was opened with hide_div.
        findView(R.id.rl_top).setVisibility(hide ? View.GONE : View.VISIBLE);
        findView(R.id.tv_divider).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setRightImageView(int id) {
        // Goes through getRightTv, so the button is also made visible and wired to clickRightBtn;
        // the drawable goes on the left, and 0 means none for the other sides.
        getRightTv().setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }
}
