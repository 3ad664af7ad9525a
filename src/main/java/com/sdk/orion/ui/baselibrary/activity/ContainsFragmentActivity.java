/*
 * Hosts one BaseFragment subclass, named by class in the launching Intent, under a shared title
 * bar with a back arrow, an optional right-hand text button and a divider. The static
 * getStartIntent/start helpers and FragActivityBuilder write the extras, and onCreate reads them
 * back to pick the layout, build or restore the fragment, configure the bar and add the fragment
 * to ll_content. After onCreate, the fragment receives back, key, click and activity-result
 * callbacks, and supplies the mini-player margin, tag and visibility. Many methods dereference
 * mFragment without a check, so they rely on onCreate having finished with a fragment in place.
 * Window focus changes are broadcast on the default EventBus.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class ContainsFragmentActivity extends BaseActivity {
    //BaseFragment
    private BaseFragment mFragment;
    /**
     * Read from the MINI_PLAYER_BOTTOM_MARGIN extra at the end of onCreate; when true it overrides
     * the fragment's own mini-player margin with a fixed value.
     */
    private boolean mIsModifyMiniPlayeBottomMargin;
    /**
     * Key for a Bundle that is stored nested inside the extras; because onCreate passes the whole
     * extras Bundle as the fragment's arguments, the fragment finds it under this key rather than
     * at the top level.
     */
    public static final String FRAG_BUNDLE = "frag_bundle";
    public static final String TITLE = "title";
    public static final String CLAZZ = "class";
    public static final String HIDE_TOP = "hide_top";
    public static final String HIDE_DIV = "hide_div";
    // 标识当前页面是否使用了另外一个布局文件
    public static final String LYOUT_RESOURCE = "lyout_resource";
    /**
     * Tag used both to add the fragment and to find it again after the activity is recreated, so
     * both sites must keep using it.
     */
    public static final String FRAGMENT_TAG = "myfragment";
    public static final String MINI_PLAYER_BOTTOM_MARGIN = "mini_player_bottom_margin";

    public boolean isOtherLayoutRes;

    /**
     * Building an intent also updates the shared OrionResConfig status-bar setting from the
     * fragment class, as a side effect that happens even if the intent is never started.
     */
    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv,
                                        boolean otherLayoutRes) {
        AppMethodBeat.i(54656);
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(clazz));
        Intent intent = new Intent(context, ContainsFragmentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CLAZZ, clazz.getName());
        intent.putExtra(HIDE_TOP, hideTop);
        intent.putExtra(HIDE_DIV, hideDiv);
        intent.putExtra(LYOUT_RESOURCE, otherLayoutRes);
        AppMethodBeat.o(54656);
        return intent;
    }

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv) {
        AppMethodBeat.i(54654);
        Intent startIntent = getStartIntent(context, clazz, title, hideTop, hideDiv, false);
        AppMethodBeat.o(54654);
        return startIntent;
    }

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop) {
        AppMethodBeat.i(54652);
        Intent startIntent = getStartIntent(context, clazz, title, hideTop, false);
        AppMethodBeat.o(54652);
        return startIntent;
    }

    public static Intent getStartIntent(Context context, Class clazz, String title) {
        AppMethodBeat.i(54651);
        Intent startIntent = getStartIntent(context, clazz, title, false);
        AppMethodBeat.o(54651);
        return startIntent;
    }

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv, Bundle args) {
        AppMethodBeat.i(54646);
        Intent startIntent = getStartIntent(context, clazz, title, hideTop, hideDiv, args, false);
        AppMethodBeat.o(54646);
        return startIntent;
    }

    /**
     * Unlike the overloads without args, this one binds the Intent to BaseApp.mContext instead of
     * the given context.
     */
    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv, Bundle args, boolean otherLayoutRes) {
        AppMethodBeat.i(54649);
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(clazz));
        Intent intent = new Intent(BaseApp.mContext, ContainsFragmentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CLAZZ, clazz.getName());
        intent.putExtra(HIDE_TOP, hideTop);
        intent.putExtra(HIDE_DIV, hideDiv);
        intent.putExtra(FRAG_BUNDLE, args);
        intent.putExtra(LYOUT_RESOURCE, otherLayoutRes);
        AppMethodBeat.o(54649);
        return intent;
    }

    public static void start(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv, Bundle args) {
        AppMethodBeat.i(54643);
        context.startActivity(getStartIntent(context, clazz, title, hideTop, hideDiv, args));
        AppMethodBeat.o(54643);
    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(54716);
        // When the flag is set the margin is a fixed 66 dp converted to pixels, for example about
        // 198 px on a screen with density 3.0; otherwise the hosted fragment decides.
        if (mIsModifyMiniPlayeBottomMargin) {
            int dip2px = DensityUtil.dip2px(mActivity, 66.0F);
            AppMethodBeat.o(54716);
            return dip2px;
        }
        int miniPlayerBottomMargin = mFragment.getMiniPlayerBottomMargin();
        AppMethodBeat.o(54716);
        return miniPlayerBottomMargin;
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(54719);
        String playerTag = mFragment.getPlayerTag();
        AppMethodBeat.o(54719);
        return playerTag;
    }

    @Override
    public boolean showPlayer() {
        AppMethodBeat.i(54714);
        boolean showPlayer = mFragment.showPlayer();
        AppMethodBeat.o(54714);
        return showPlayer;
    }

    /**
     * Lazily reveals the right-hand button: the first call while it is GONE makes it visible and
     * routes its clicks to the fragment's clickRightBtn. Later calls find it already visible and
     * add no second listener, which also means a button left INVISIBLE by the layout never gets
     * one.
     */
    private TextView getRightTv() {
        AppMethodBeat.i(54687);
        TextView tvRight = findView(R.id.tv_right);
        if (tvRight.getVisibility() == View.GONE) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(54627);
                    mFragment.clickRightBtn();
                    AppMethodBeat.o(54627);
                }
            });
        }
        AppMethodBeat.o(54687);
        return tvRight;
    }

    /**
     * 隐藏top
     *
     * @param hide
     */
    public void hideTopLayout(boolean hide) {
        AppMethodBeat.i(54672);
        // Hides the divider together with the bar so that no line is left under a missing title
        // bar.
        findView(R.id.rl_top).setVisibility(hide ? View.GONE : View.VISIBLE);
        findView(R.id.tv_divider).setVisibility(hide ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(54672);
    }

    /**
     * 获取Activity中的view
     *
     * @param viewId
     * @param <T>
     * @return
     */
    @Override
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        AppMethodBeat.i(54665);
        T view = (T) findViewById(viewId);
        AppMethodBeat.o(54665);
        return view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(54721);
        super.onWindowFocusChanged(hasFocus);
        OnContainsFragmentActivityWindowFocusChangedEvent event = new OnContainsFragmentActivityWindowFocusChangedEvent();
        event.hasFocus = hasFocus;
        // Posted to the default EventBus on every focus gain and loss, so subscribers can react to
        // this activity's focus without holding a reference to it.
        EventBus.getDefault().post(event);
        AppMethodBeat.at(this, hasFocus);
        AppMethodBeat.o(54721);
    }

    public static class OnContainsFragmentActivityWindowFocusChangedEvent {
        public boolean hasFocus;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(54661);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // Starts from false so a missing extra leaves the default layout selected.
        isOtherLayoutRes = false; //默认使用的是当前页面使用头部布局的头部按钮
        if (getIntent() != null) {
            isOtherLayoutRes = getIntent().getBooleanExtra(LYOUT_RESOURCE, false); //获取是否使用了新的文件布局
        }
        // 根据传入的资源判断是否加载第二个页面
        setContentView(isOtherLayoutRes ? R.layout.orion_sdk_activity_base_second : R.layout.orion_sdk_activity_base);
        String clazzName = getIntent().getStringExtra(CLAZZ);
        try {
            // Instantiates a fresh fragment from the class name. A null or unknown name, or a
            // class that is not a BaseFragment, throws and is caught below, which leaves mFragment
            // null.
            mFragment = (BaseFragment) Fragment.instantiate(this, clazzName);
            // On recreation, a restorable fragment has already been re-attached by the
            // FragmentManager under FRAGMENT_TAG, so that instance replaces the one just created,
            // which is then dropped.
            if (mFragment.isFragmentRestorable() && savedInstanceState != null) {
                BaseFragment fg = (BaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (fg != null) {
                    mFragment = fg;
                }
            }
        } catch (Exception e) {
            Log.e("ContainsFragmentAct", "Create Fragment failed!");
        }
        // With no fragment there is nothing to host, so the activity closes itself instead of
        // showing an empty container.
        if (mFragment == null) {
            finish();
            AppMethodBeat.o(54661);
            return;
        }
        boolean hideTop = getIntent().getBooleanExtra(HIDE_TOP, false);
        boolean hideDiv = getIntent().getBooleanExtra(HIDE_DIV, false);
        if (!hideTop) {
            String title = getIntent().getStringExtra(TITLE);
            // An empty or missing title keeps whatever text the layout already gives tv_title.
            if (!TextUtils.isEmpty(title)) {
                ((TextView) findView(R.id.tv_title)).setText(title);
            }
            findView(R.id.iv_left).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(54618);
                    // The fragment gets first chance at the back arrow; returning true keeps the
                    // activity open.
                    if (!mFragment.handleClickBack()) {
                        ContainsFragmentActivity.this.finish();
                    }
                    AppMethodBeat.o(54618);
                }
            });
            // The status-bar handling is applied only when the bar is visible, and it is told
            // which of the two layouts is in use.
            handleTitleBar(isOtherLayoutRes);
            if (hideDiv) {
                findView(R.id.tv_divider).setVisibility(View.GONE);
            }
        } else {
            //hide toplayout
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when it was not restored; otherwise the FragmentManager
        // already holds it, and adding it again would put a second copy in ll_content.
        if (!mFragment.isFragmentRestorable() || savedInstanceState == null) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // The fragment's arguments are the full extras, including the keys used by this
                // activity, not only FRAG_BUNDLE.
                mFragment.setArguments(getIntent().getExtras());
            }
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved, at the cost of losing this transaction if the process is then restored.
            fm.beginTransaction().add(R.id.ll_content, mFragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        mIsModifyMiniPlayeBottomMargin = getIntent().getBooleanExtra(MINI_PLAYER_BOTTOM_MARGIN, false);
        if (Build.VERSION.SDK_INT < 26) {
            // 仅在 Android 8.0 以下锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppMethodBeat.o(54661);
    }

    public void setRightImageView(int id) {
        AppMethodBeat.i(54685);
        TextView tvRight = getRightTv();
        // The resource id is placed as a left compound drawable on the text button, so text and
        // icon can coexist; 0 leaves the other sides empty.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        AppMethodBeat.o(54685);
    }

    public void setRightImageView(Drawable drawable) {
        AppMethodBeat.i(54689);
        TextView tvRight = getRightTv();
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        AppMethodBeat.o(54689);
    }

    public void setLeftImageView(int id) {
        AppMethodBeat.i(54684);
        ImageView iv = findView(R.id.iv_left);
        iv.setImageResource(id);
        AppMethodBeat.o(54684);
    }

    public void setRightText(String txt) {
        AppMethodBeat.i(54699);
        TextView tv = getRightTv();
        tv.setText(txt);
        AppMethodBeat.o(54699);
    }

    public void setRightText(@StringRes int id) {
        AppMethodBeat.i(54697);
        setRightText(getString(id));
        AppMethodBeat.o(54697);
    }

    public void setRightTextColor(String color) {
        AppMethodBeat.i(54702);
        TextView tv = getRightTv();
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any other string.
        tv.setTextColor(Color.parseColor(color));
        AppMethodBeat.o(54702);
    }

    public void setRightTextColor(ColorStateList color) {
        AppMethodBeat.i(54703);
        TextView tv = getRightTv();
        tv.setTextColor(color);
        AppMethodBeat.o(54703);
    }

    /**
     * The id is read as a color state list resource, so a selector can give the button different
     * colors when enabled or disabled.
     */
    public void setRightTextColor(int id) {
        AppMethodBeat.i(54700);
        TextView tv = getRightTv();
        tv.setTextColor(ContextCompat.getColorStateList(this, id));
        AppMethodBeat.o(54700);
    }

    public void setRightTextEnable(boolean enable) {
        AppMethodBeat.i(54704);
        TextView tv = getRightTv();
        tv.setEnabled(enable);
        AppMethodBeat.o(54704);
    }

    public void setTitleTextColor(@ColorInt int color) {
        AppMethodBeat.i(54706);
        TextView tv = findView(R.id.tv_title);
        tv.setTextColor(color);
        AppMethodBeat.o(54706);
    }

    public void setTitleText(String text) {
        AppMethodBeat.i(54709);
        TextView tv = findView(R.id.tv_title);
        tv.setText(text);
        AppMethodBeat.o(54709);
    }

    public void setTitleText(@StringRes int id) {
        AppMethodBeat.i(54708);
        setTitleText(getString(id));
        AppMethodBeat.o(54708);
    }

    public void setTitleBarBackgroundColor(String color) {
        AppMethodBeat.i(54711);
        View v = findViewById(R.id.rl_top);
        v.setBackgroundColor(Color.parseColor(color));
        AppMethodBeat.o(54711);
    }

    /**
     * The argument is a theme attribute, not a drawable id; AttrUtils resolves it against the
     * current theme to the resource actually set as the background.
     */
    public void setTitleBarBackgroundRes(@AttrRes int id) {
        AppMethodBeat.i(54713);
        View v = findViewById(R.id.rl_top);
        v.setBackgroundResource(AttrUtils.getAttrId(mActivity, id));
        AppMethodBeat.o(54713);
    }

    public void setTitle(String title) {
        AppMethodBeat.i(54671);
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(title);
        AppMethodBeat.o(54671);
    }

    public void handleTitleBar() {
        AppMethodBeat.i(54669);
        // mHandleStatusBar is inherited from BaseActivity; when it is false both handleTitleBar
        // variants do nothing.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
        AppMethodBeat.o(54669);
    }

    public void handleTitleBar(boolean flag) {
        AppMethodBeat.i(54663);
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top, true, flag);
        }
        AppMethodBeat.o(54663);
    }

    public void handleDivider(boolean flag) {
        AppMethodBeat.i(54667);
        findView(R.id.tv_divider).setVisibility(flag ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(54667);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(54675);
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Forwarded explicitly so the hosted fragment also sees results of requests started
            // through this activity.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(54675);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(54680);
        // A true result from the fragment consumes the back press and keeps the activity open.
        if (mFragment.onBackPress()) {
            AppMethodBeat.o(54680);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(54680);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(54682);
        // Only the back key is offered to the fragment; any other key goes straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFragment != null) {
            if (mFragment.onKeyDown(keyCode, event)) {
                AppMethodBeat.o(54682);
                return true;
            }
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(54682);
        return onKeyDown;
    }
}
