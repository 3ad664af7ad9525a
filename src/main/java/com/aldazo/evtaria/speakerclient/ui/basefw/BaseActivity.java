/*
 * Base activity that the app's pages extend. onCreate makes the status bar translucent when
 * StatusBarUtil allows it, applies the theme id from OrionResConfig and sets the activity field.
 * setContentView records the layout id, and onResume later hands that id to PluginAgent after
 * running an update check. The bottom mini player is built lazily in onStart when showPlayer() is
 * true, and that one controller then receives touch events, onPause and onDestroy. The two
 * keyboard helpers act only when the status bar was made translucent, and static join point parts
 * built at class load describe the methods whose join points go to PluginAgent and FireworkAgent.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.aldazo.evtaria.speakerclient.SplashActivity;
import com.aldazo.evtaria.speakerclient.update.UpdateManager;
import com.aldazo.evtaria.speakerclient.ui.connect.BluetoothConnectActvity;
import com.aldazo.evtaria.speakerclient.ui.connect.BluetoothSearchActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectFailActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtil;
import com.aldazo.evtaria.speakerclient.widget.list.request.RequestErrorView;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionMiniPlayerController;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.BleWifiConnectActivity;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class BaseActivity extends AppCompatActivity {
    /**
     * Points to this instance once onCreate has run and is null before that, which matters for
     * getMiniPlayerBottomMargin and getPlayerTag because both read it.
     */
    public BaseActivity activity;
    /**
     * Layout id from the last setContentView(int) call; it stays 0 if content is set by a View,
     * and onResume passes it to PluginAgent as it is.
     */
    int contentLayoutId;
    /**
     * True only when StatusBarUtil.setTranslucent succeeded in onCreate; both keyboard helpers
     * return at once while it is false, and hasHandleStatusBar exposes it.
     */
    protected boolean statusBarTranslucent;  //状态栏是否透明
    protected int themeId;  // 主题色

    /**
     * Set after the first createPlayer run so that later onStart calls never build a second
     * controller.
     */
    private boolean playerCreated = false;
    //迷你播放器相关逻辑
    private OrionMiniPlayerController miniPlayerController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(76332);
        AppMethodBeat.create(BaseActivity.this);
        super.onCreate(savedInstanceState);
        // Dark status bar text is applied only if translucency succeeded and StatusBarUtil reports
        // that text colour can be changed; statusBarTranslucent is set whenever translucency
        // succeeds, whether or not the text colour changes.
        if (StatusBarUtil.setTranslucent(this)) {
            if (StatusBarUtil.canSetTextColor()) {
                StatusBarUtil.setDarkText(BaseActivity.this);
                StatusBarUtil.setLightStatusBar(this);
            }
            statusBarTranslucent = true;
        }
        // The theme is applied after super.onCreate, so it reaches the layout only if subclasses
        // call setContentView after calling this method.
        themeId = OrionResConfig.getInstance().getThemeId();
        setTheme(themeId); // 设置主题色
        activity = this;
        AppMethodBeat.o(76332);
    }


    @Override
    protected void onResume() {
        AppMethodBeat.i(76334);
        super.onResume();
        // isNotConnectPage yields false on the connection, splash and guide pages it lists and
        // true elsewhere, and UpdateManager receives that flag on every resume.
        UpdateManager.getInstance().checkUpdateOnce(isNotConnectPage());
        PluginAgent.onActivityResume(BaseActivity.this);
        // Tags the page with its content root and the recorded layout id, which is 0 when
        // setContentView(int) was never called.
        PluginAgent.setBuryPageAndLayoutTag(this, this, getWindow().getDecorView().findViewById(android.R.id.content),
                contentLayoutId);
        AppMethodBeat.o(76334);
    }

    /**
     * Matching uses simple class names only, so the two WifiConnectFailActivity entries compare
     * the same string, and a class in any package with a listed simple name also counts; the
     * result is inverted, so true means the page is none of those listed.
     */
    private boolean isNotConnectPage() {
        AppMethodBeat.i(76341);
        boolean isConnectPage = false;
        String className = getClass().getSimpleName();
        if (className.equals(BluetoothConnectActvity.class.getSimpleName())
                || className.equals(BluetoothSearchActivity.class.getSimpleName())
                || className.equals(WifiConnectActivity.class.getSimpleName())
                || className.equals(BleWifiConnectActivity.class.getSimpleName())
                || className.equals(WifiConnectFailActivity.class.getSimpleName())
                || className.equals(SplashActivity.class.getSimpleName())
                || className.equals(NewGuideActivity.class.getSimpleName())
                || className.equals((GuideVipActivity.class.getSimpleName()))
                || className.equals(com.sylador.ting.android.smartdevice.bleconnect.WifiConnectFailActivity.class.getSimpleName())) {
            isConnectPage = true;
        }
        AppMethodBeat.o(76341);
        return !isConnectPage;
    }

    /**
     * Find a view by id
     *
     * @param id view id
     * @param <T> class extend view
     * @return view
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id){
        AppMethodBeat.i(76343);
        // The cast is unchecked, so a wrong T only fails with ClassCastException where the caller
        // assigns the result; an id that is not found gives null.
        T view = (T) findViewById(id);
        AppMethodBeat.o(76343);
        return view;
    }

    /**
     * 跳转界面
     * Open Activity
     *
     * @param aClass 跳转的界面
     */
    protected void openActivity(Class<?> aClass) {
        AppMethodBeat.i(76376);
        openActivity(aClass, null);
        AppMethodBeat.o(76376);
    }

    /**
     * Open Activity with bundle extra
     *
     * @param aClass 跳转的界面
     * @param bundle bundle 额外的参数
     */
    protected void openActivity(Class<?> aClass, Bundle bundle) {
        AppMethodBeat.i(76379);
        Intent intent = new Intent(this, aClass);
        // A null bundle starts the target with no extras; otherwise the bundle's entries are added
        // to the intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        AppMethodBeat.o(76379);
    }

    @Override
    public void setContentView(int layoutResID) {
        AppMethodBeat.i(76337);
        super.setContentView(layoutResID);
        // Recorded after inflation so that onResume can pass the layout id to PluginAgent.
        contentLayoutId = layoutResID;
        AppMethodBeat.o(76337);

    }

    /**
     * 显示提示
     *
     * @param val 提示内容（string）
     */
    public void showToast(String val) {
        AppMethodBeat.i(76347);
        // Null or empty text shows nothing; the application context is used so the toast holds no
        // reference to this activity.
        if (TextUtils.isEmpty(val)) {
            AppMethodBeat.o(76347);
            return;
        }
        Toast.makeText(getApplicationContext(), val, Toast.LENGTH_SHORT).show();
        AppMethodBeat.o(76347);
    }

    public String getEditStr(EditText editText) {
        AppMethodBeat.i(76345);
        // Returned untrimmed, unlike BaseFragment.getEditTextString.
        String editContent = editText.getText().toString();
        AppMethodBeat.o(76345);
        return editContent;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        AppMethodBeat.i(76363);
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View inputView = getCurrentFocus();
        if (inputView != null) {
            //隐藏键盘
            final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        AppMethodBeat.o(76363);
    }

    /**
     * 隐藏键盘
     *
     * @param inputView 输入框
     */
    public void hideKeyboard(View inputView) {
        AppMethodBeat.i(76373);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // inputView must not be null; its window token selects the window whose keyboard is
        // hidden.
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        AppMethodBeat.o(76373);
    }


    /**
     * 判断某个Activity是否位于栈顶
     */
    public boolean isActivityOnTop(Class cls, Context context) {
        AppMethodBeat.i(76405);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the first entry of the running task list and compares its top activity's full
        // class name with cls; an empty list makes get(0) throw.
        ComponentName componentName = activityManager.getRunningTasks(1).get(0).topActivity;
        boolean isTopActivity = componentName.getClassName().equals(cls.getName());
        AppMethodBeat.o(76405);
        return isTopActivity;
    }

    /**
     * 软键盘弹出时重新计算控件位置，防止软键盘遮挡出现问题
     */
    public void handleSoftKeyboardPop(final View view) {
        AppMethodBeat.i(76351);
        // Without a translucent status bar nothing is posted or registered.
        if (!statusBarTranslucent) {
            AppMethodBeat.o(76351);
            return;
        }
        // Runs later on the view's message queue; the bottomMargin captured there is the baseline
        // that the listener restores.
        view.post(() -> {
            AppMethodBeat.i(76417);
            JoinPoint joinPoint = Factory.makeJP(softKeyboardPopJoinPoint, this, this, view);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only views whose params carry margins can be shifted; others are left alone.
            if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                AppMethodBeat.o(76417);
                return;
            }
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            //记录View的layoutParams的BottomMargin
            int bottomMargin = marginParams.bottomMargin;
            View decorView = getWindow().getDecorView();
            // The listener runs on each global layout of the decor view and compares the visible
            // frame with the screen height every time.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                AppMethodBeat.i(76420);
                JoinPoint layoutJoinPoint = Factory.makeJP(layoutMarginJoinPoint, null, null,
                        new Object[]{decorView, marginParams, Conversions.intObject(bottomMargin), view});
                PluginAgent.aspectOf().onClickLambda(layoutJoinPoint);
                Rect r = new Rect();  //Rect 矩形类
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = ScreenUtil.getDisplayMetrics().heightPixels;
                // This is the height hidden below the visible frame. For example, a 2000 px screen
                // with a visible bottom of 1200 gives 800; with no keyboard, r.bottom equals the
                // screen height and this is 0.
                int keyboardHeight = screenHeight - r.bottom;

                //弹出键盘
                if (keyboardHeight > 0 && marginParams.bottomMargin == bottomMargin) {
                    marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, bottomMargin + keyboardHeight);
                    view.setLayoutParams(marginParams);
                }
                //收起键盘
                else if (keyboardHeight == 0 && marginParams.bottomMargin != bottomMargin) {
                    marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, bottomMargin);
                    view.setLayoutParams(marginParams);
                }
                AppMethodBeat.o(76420);
            });
            AppMethodBeat.o(76417);
        });
        AppMethodBeat.o(76351);
    }

    /**
     * 软键盘弹出时重新计算控件位置，防止软键盘遮挡出现问题
     */
    public void handleInputEditSoftKeyboard(final View view) {
        AppMethodBeat.i(76354);
        // Besides needing a translucent status bar, this helper skips RequestErrorView instances.
        if (!statusBarTranslucent || view instanceof RequestErrorView) {
            AppMethodBeat.o(76354);
            return;
        }
        view.post(() -> {
            AppMethodBeat.i(76409);
            JoinPoint joinPoint = Factory.makeJP(inputEditJoinPoint, this, this, view);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                AppMethodBeat.o(76409);
                return;
            }
            final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            //记录View的layoutParams的BottomMargin
            int bottomMargin = marginParams.bottomMargin;
            View decorView = getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                AppMethodBeat.i(76413);
                Rect r = new Rect();  //Rect 矩形类
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = ScreenUtil.getDisplayMetrics().heightPixels;
                int keyboardHeight = screenHeight - r.bottom;
                // The height is measured before the move so that the view keeps its size after its
                // top and bottom are reset.
                int oldViewH = view.getHeight();
                //弹出键盘
                if (keyboardHeight > 0 && marginParams.bottomMargin == bottomMargin) {
                    // Moves the view without changing its layout params. With a 2000 px screen, an
                    // 800 px keyboard, the 64 dp gap at 192 px and a 100 px tall view, bottom
                    // becomes 1008 and top 908.
                    view.setBottom(screenHeight - keyboardHeight - DensityUtils.dpToPx(activity, 64.0F));
                    view.setTop(view.getBottom() - oldViewH);
                }
                //收起键盘
                else if (keyboardHeight == 0 && marginParams.bottomMargin != bottomMargin) {
                    // When the keyboard is gone, the view's top is placed at the visible frame's
                    // bottom and its height is kept.
                    view.setTop(r.bottom);
                    view.setBottom(view.getTop() + oldViewH);
                }
                AppMethodBeat.o(76413);
            });
            AppMethodBeat.o(76409);
        });
        AppMethodBeat.o(76354);
    }

    /**
     * 是否展示播放器
     *
     * @return true-展示底部迷你播放器
     */
    protected boolean showPlayer() {
        AppMethodBeat.i(76390);
        // Decided globally by OrionMiniPlayerUtil rather than per page, unless a subclass
        // overrides this.
        boolean isShowPlayer = OrionMiniPlayerUtil.isShowEnabled();
        AppMethodBeat.o(76390);
        return isShowPlayer;
    }

    /**
     * 迷你播放器bottom margin
     */
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(76392);
        // Converts 15 dp using the activity field, which is already set when onStart reaches this
        // through createPlayer.
        int margin = DensityUtil.dip2px(activity, 15F);
        AppMethodBeat.o(76392);
        return margin;
    }

    /**
     * Whether this page draws under a translucent status bar, so content needs its height as top padding.
     */
    public boolean hasHandleStatusBar() {
        return statusBarTranslucent;
    }

    public void setMiniPlayerHide() {
        // Both methods do nothing until createPlayer has built the controller.
        if (miniPlayerController != null) {
            miniPlayerController.hide();
        }
    }

    public void setMiniPlayerShow() {
        if (miniPlayerController != null) {
            miniPlayerController.show();
        }
    }

    protected String getPlayerTag() {
        AppMethodBeat.i(76398);
        // The subclass's simple name, so each page type reports under its own tag.
        String tag = activity.getClass().getSimpleName();
        AppMethodBeat.o(76398);
        return tag;
    }

    /**
     * The first call builds the controller; later calls only forward onStart. onStart() forwards
     * onStart itself only when this method is not called.
     */
    private void createPlayer() {
        AppMethodBeat.i(76401);
        // On calls after the first, this forwards onStart to the existing controller, and the
        // guard below then returns.
        if (miniPlayerController != null) {
            miniPlayerController.onStart(getPlayerTag());
        }

        if (playerCreated) {
            AppMethodBeat.o(76401);
            return;
        }

        // The controller receives onStart with this page's tag before createPlayer attaches it to
        // this activity with the bottom margin.
        miniPlayerController = new OrionMiniPlayerController();
        miniPlayerController.onStart(getPlayerTag());
        miniPlayerController.createPlayer(this, getMiniPlayerBottomMargin());
        playerCreated = true;
        AppMethodBeat.o(76401);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(76403);
        // The controller sees every touch before the view hierarchy does; the event still goes on
        // to super unchanged, and super's result is returned.
        if (miniPlayerController != null) {
            miniPlayerController.handleDispatchTouchEvent(ev);
        }
        boolean result = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(76403);
        return result;
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(76387);
        super.onDestroy();
        // The controller is released after super.onDestroy; nothing happens here when no player
        // was ever created.
        if (miniPlayerController != null) {
            miniPlayerController.destroy();
        }
        PluginAgent.onActivityDestroy(this);
        AppMethodBeat.o(76387);
    }

    @Override
    protected void onPause() {
        AppMethodBeat.i(76384);
        // FireworkAgent is notified before super.onPause, using the static onPause join point part
        // built at class load.
        FireworkAgent.getInstance().beforeActivityPause(Factory.makeJP(onPauseJoinPoint, this, this));
        super.onPause();
        if (miniPlayerController != null) {
            miniPlayerController.onPause(getPlayerTag());
        }
        PluginAgent.onActivityPause(this);
        AppMethodBeat.o(76384);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(76381);
        super.onStart();
        // onStart is forwarded once per call: through createPlayer when the player is shown,
        // otherwise directly if a controller exists from an earlier start.
        if (showPlayer()) {
            createPlayer();
        } else if (miniPlayerController != null) {
            miniPlayerController.onStart(getPlayerTag());
        }
        AppMethodBeat.o(76381);
    }

    /**
     * Static join point parts filled in by the static initializer below, before any instance
     * exists; onPause and the keyboard lambdas pass them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart inputEditJoinPoint;
    private static JoinPoint.StaticPart softKeyboardPopJoinPoint;
    private static JoinPoint.StaticPart layoutMarginJoinPoint;

    static {
        AppMethodBeat.i(76422);
        initJoinPoints();
        AppMethodBeat.o(76422);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(76441);
        // Each static part pairs a join point kind with a method signature of this class; the
        // signatures name onPause and three lambdas and list their parameter types and names.
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity", "", "", "", "void"), 257);
        inputEditJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$handleInputEditSoftKeyboard$3", "com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity", "android.view.View", "view", "", "void"), 166);
        softKeyboardPopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$handleSoftKeyboardPop$1", "com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity", "android.view.View", "view", "", "void"), 130);
        layoutMarginJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$handleSoftKeyboardPop$0", "com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity", "android.view.View:android.view.ViewGroup$MarginLayoutParams:int:android.view.View", "decorView:marginParams:bottomMargin:view", "", "void"), 141);
        AppMethodBeat.o(76441);
    }
}
