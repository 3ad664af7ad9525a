/*
 * Base activity for the SDK's screens that adds a floating mini player, soft-keyboard margin
 * handling, toast and navigation helpers, and page tracking hooks. onCreate reads the theme and
 * status-bar setting and sets mActivity, which the player helpers read. onStart creates the player
 * controller once if enabled and forwards start, onPause and onDestroy forward pause and destroy,
 * and touches reach it first. On API 26 a translucent or floating activity has its fixed
 * orientation cleared and later orientation requests ignored. Lifecycle callbacks also report to
 * PluginAgent and FireworkAgent using join point descriptors built when the class loads.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionMiniPlayerController;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionMiniPlayer;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.PermissionUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; getMiniPlayerBottomMargin and getPlayerTag dereference it, so they
     * must not run before onCreate.
     */
    public BaseActivity mActivity;

    /**
     * Set once createPlayer has built the controller, so later onStart calls reuse it instead of
     * creating another.
     */
    private boolean isPlayerCreated = false;
    private OrionMiniPlayerController mPlayerController;

    /**
     * Layout resource recorded by setContentView(int) and passed to PluginAgent in onResume; it
     * stays 0 if content was set another way.
     */
    int layoutId;
    /**
     * Read from OrionResConfig in onCreate; when false, handleSoftKeyboardPop does nothing.
     */
    protected boolean mHandleStatusBar;
    protected int mTheme;
    /**
     * Layout params of the view given to handleSoftKeyboardPop. bottomMargin below holds that
     * view's margin before any keyboard shift and is the baseline to restore.
     */
    private ViewGroup.MarginLayoutParams mMarginLayoutParams;
    private int bottomMargin;

    static {
        AppMethodBeat.i(51280);
        initPointcuts();
        AppMethodBeat.o(51280);
    }

    /**
     * Each descriptor names a joined method by signature: execution of onPause, and calls to
     * CommonDialog.show. They are later paired with this and a target to make the JoinPoint handed
     * to FireworkAgent and PluginAgent.
     */
    private static void initPointcuts() {
        AppMethodBeat.i(51281);
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        onPauseStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.sdk.orion.ui.baselibrary.activity.BaseActivity", "", "", "", "void"), 102);
        showDialogStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 355);
        AppMethodBeat.o(51281);
    }

    /**
     * Order matters here. The controller gets its tag through onStart before createPlayer attaches
     * the player to this activity, using the bottom margin from getMiniPlayerBottomMargin.
     */
    private void createPlayer() {
        AppMethodBeat.i(51207);
        if (this.isPlayerCreated) {
            AppMethodBeat.o(51207);
            return;
        }
        this.mPlayerController = new OrionMiniPlayerController();
        this.mPlayerController.onStart(getPlayerTag());
        this.mPlayerController.createPlayer(this, getMiniPlayerBottomMargin());
        this.isPlayerCreated = true;
        AppMethodBeat.o(51207);
    }

    /**
     * Clears the orientation lock by using reflection to set the framework's private
     * mActivityInfo.screenOrientation to -1 (SCREEN_ORIENTATION_UNSPECIFIED). It prints the stack
     * trace and returns false if the field is missing, inaccessible or null.
     */
    private boolean fixOrientation() {
        AppMethodBeat.i(51272);
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(this)).screenOrientation = -1;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(51272);
            return false;
        }
        AppMethodBeat.o(51272);
        return true;
    }

    /**
     * Looks up the internal styleable Window attribute array by reflection, reads those attributes
     * from this activity's theme, and asks the hidden static ActivityInfo.isTranslucentOrFloating
     * about them. Any reflection failure yields false, and the finally block recycles the
     * TypedArray even when the invoke throws.
     */
    private boolean isTranslucentOrFloating() {
        AppMethodBeat.i(51268);
        boolean result = false;
        try {
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] styleableRes = (int[]) windowField.get(null);
            TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});
                m.setAccessible(true);
                result = (boolean) m.invoke(null, new Object[]{ta});
                m.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(51268);
        return result;
    }

    private void pemApplyOfDialog() {
        AppMethodBeat.i(51260);
        Dialog pAlert = DialogUtil.createAlertDialog(this, getResources().getString(R.string.pem_apply), getResources().getString(R.string.pem_apply_msg), getResources().getString(R.string.pem_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppMethodBeat.i(51160);
                PermissionUtil.gotoPermissionSettings(BaseActivity.this, true);
                dialog.dismiss();
                BaseActivity.this.finish();
                AppMethodBeat.o(51160);
            }
        }, getResources().getString(R.string.orion_sdk_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppMethodBeat.i(51164);
                PermissionUtil.exitAPP(BaseActivity.this);
                dialog.dismiss();
                AppMethodBeat.o(51164);
            }
        });
        pAlert.setCanceledOnTouchOutside(false);
        JoinPoint dialogShowJoinPoint = Factory.makeJP(showDialogStaticPart, (Object) this, (Object) pAlert);
        try {
            pAlert.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(dialogShowJoinPoint);
            AppMethodBeat.o(51260);
        }
    }

    /**
     * The controller sees each event, before normal dispatch, only when the player is supported
     * and a controller exists; the return value always comes from super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(51212);
        if (!(this.mPlayerController == null || !OrionMiniPlayerUtil.isSupportPlayer())) {
            this.mPlayerController.handleDispatchTouchEvent(ev);
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(51212);
        return dispatchTouchEvent;
    }

    /**
     * The target type is inferred from the caller, so a mismatched type fails with
     * ClassCastException at the caller's assignment.
     */
    protected <T extends View> T findView(int id) {
        AppMethodBeat.i(51220);
        T view = findViewById(id);
        AppMethodBeat.o(51220);
        return view;
    }

    public String getEditStr(EditText editText) {
        AppMethodBeat.i(51223);
        String editStr = editText.getText().toString().trim();
        AppMethodBeat.o(51223);
        return editStr;
    }

    /**
     * 15 dp converted to pixels by DensityUtil. Subclasses may override this to move the player;
     * createPlayer reads it only once.
     */
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(51203);
        int dip2px = DensityUtil.dip2px(this.mActivity, 15.0f);
        AppMethodBeat.o(51203);
        return dip2px;
    }

    /**
     * The runtime subclass's simple name, so all instances of one activity class share a tag in
     * the controller's onStart and onPause calls.
     */
    protected String getPlayerTag() {
        AppMethodBeat.i(51205);
        String name = this.mActivity.getClass().getSimpleName();
        AppMethodBeat.o(51205);
        return name;
    }

    /**
     * Keeps the given view above the soft keyboard by raising its bottom margin. Posting defers
     * the work until the view has been laid out and has layout params; params that are not
     * MarginLayoutParams leave it untouched.
     */
    public void handleSoftKeyboardPop(final View view) {
        AppMethodBeat.i(51228);
        if (!this.mHandleStatusBar) {
            AppMethodBeat.o(51228);
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(51142);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                        AppMethodBeat.o(51142);
                        return;
                    }
                    BaseActivity.this.mMarginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    BaseActivity.this.bottomMargin = BaseActivity.this.mMarginLayoutParams.bottomMargin;
                    // The listener is attached to the decor view's tree, so it fires on every
                    // global layout of the window, including when the keyboard opens or closes.
                    final View decorView = BaseActivity.this.getWindow().getDecorView();
                    ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            AppMethodBeat.i(51132);
                            Rect r = new Rect();
                            decorView.getWindowVisibleDisplayFrame(r);
                            // Keyboard height estimate: screen height minus the bottom of the
                            // visible frame. With a screen of 1920, a visible bottom of 1200 and a
                            // baseline margin of 30, the difference is 720 and the new margin is
                            // 750.
                            int heightDifference = SystemUtil.getScreenSize().heightPixels - r.bottom;
                            // Raises the margin only while it still equals the baseline, so
                            // repeated layouts with the keyboard open do not stack the offset.
                            if (heightDifference > 0 && BaseActivity.this.mMarginLayoutParams.bottomMargin == BaseActivity.this.bottomMargin) {
                                BaseActivity.this.mMarginLayoutParams.setMargins(BaseActivity.this.mMarginLayoutParams.leftMargin, BaseActivity.this.mMarginLayoutParams.topMargin, BaseActivity.this.mMarginLayoutParams.rightMargin, BaseActivity.this.bottomMargin + heightDifference);
                                view.setLayoutParams(BaseActivity.this.mMarginLayoutParams);
                            } else if (heightDifference == 0 && BaseActivity.this.mMarginLayoutParams.bottomMargin != BaseActivity.this.bottomMargin) {
                                BaseActivity.this.mMarginLayoutParams.setMargins(BaseActivity.this.mMarginLayoutParams.leftMargin, BaseActivity.this.mMarginLayoutParams.topMargin, BaseActivity.this.mMarginLayoutParams.rightMargin, BaseActivity.this.bottomMargin);
                                view.setLayoutParams(BaseActivity.this.mMarginLayoutParams);
                            }
                            AppMethodBeat.o(51132);
                        }
                    });
                    AppMethodBeat.o(51142);
                }
            });
            AppMethodBeat.o(51228);
        }
    }

    public boolean hasHandleStatusBar() {
        return this.mHandleStatusBar;
    }

    /**
     * Uses the focused view's window token, so with no focused view nothing is hidden. The
     * overload taking a View uses that view's token and needs no focus.
     */
    public void hideKeyboard() {
        AppMethodBeat.i(51245);
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            }
        }
        AppMethodBeat.o(51245);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(51182);
        AppMethodBeat.create((Activity) this);
        // This must come before super.onCreate. On API 26 the platform refuses a fixed orientation
        // for translucent or floating activities during creation, so the lock is cleared first.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        // The status-bar flag, mActivity and the theme are set after super.onCreate, so code
        // running inside super.onCreate cannot see them yet.
        this.mHandleStatusBar = OrionResConfig.handleStatusBar(this);
        this.mActivity = this;
        this.mTheme = OrionResConfig.getInstance().getThemeId();
        setTheme(this.mTheme);
        AppMethodBeat.o(51182);
    }

    /**
     * The player controller is destroyed only if player support is on and the controller was
     * created; PluginAgent is told after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        AppMethodBeat.i(51196);
        super.onDestroy();
        if (OrionMiniPlayerUtil.isSupportPlayer() && this.mPlayerController != null) {
            this.mPlayerController.destroy();
        }
        PluginAgent.onActivityDestroy(this);
        AppMethodBeat.o(51196);
    }

    private static JoinPoint.StaticPart onPauseStaticPart;

    @Override
    protected void onPause() {
        AppMethodBeat.i(51194);
        // FireworkAgent is notified with the onPause join point before super.onPause; the
        // controller is then paused under this activity's tag.
        JoinPoint pauseJoinPoint = Factory.makeJP(onPauseStaticPart, (Object) this, (Object) this);
        FireworkAgent.getInstance().beforeActivityPause(pauseJoinPoint);
        super.onPause();
        if (OrionMiniPlayerUtil.isSupportPlayer() && this.mPlayerController != null) {
            this.mPlayerController.onPause(getPlayerTag());
        }
        PluginAgent.onActivityPause(this);
        AppMethodBeat.o(51194);
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(51216);
        super.onResume();
        PluginAgent.onActivityResume(this);
        // Gives PluginAgent the content root and the layoutId recorded by setContentView as the
        // page and layout tag.
        PluginAgent.setBuryPageAndLayoutTag(this, this, getWindow().getDecorView().findViewById(android.R.id.content), this.layoutId);
        AppMethodBeat.o(51216);
    }

    @Override
    protected void onStart() {
        AppMethodBeat.i(51190);
        super.onStart();
        // Nothing happens unless the player is supported. The first start creates the controller
        // if showPlayer allows it; every start, including that first one, then forwards onStart
        // with the tag.
        if (OrionMiniPlayerUtil.isSupportPlayer()) {
            if (showPlayer()) {
                createPlayer();
            }
            if (this.mPlayerController != null) {
                this.mPlayerController.onStart(getPlayerTag());
            }
        }
        AppMethodBeat.o(51190);
    }

    protected void openActivity(Class<?> cls) {
        AppMethodBeat.i(51251);
        openActivity(cls, (Bundle) null);
        AppMethodBeat.o(51251);
    }

    /**
     * Silently ignored until a controller with a player exists, that is, before the first onStart
     * that created one.
     */
    protected void registerPlayerStateListener(OrionMiniPlayer.PlayerStateListener listener) {
        AppMethodBeat.i(51199);
        if (!(this.mPlayerController == null || this.mPlayerController.getPlayer() == null)) {
            this.mPlayerController.getPlayer().registerPlayerStateListener(listener);
        }
        AppMethodBeat.o(51199);
    }

    @Override
    public void setContentView(int layoutResID) {
        AppMethodBeat.i(51217);
        super.setContentView(layoutResID);
        this.layoutId = layoutResID;
        AppMethodBeat.o(51217);
    }

    /**
     * No-op when no controller was created; the same holds for setMiniPlayerShow and updateMargin.
     */
    public void setMiniPlayerHide() {
        AppMethodBeat.i(51187);
        if (this.mPlayerController != null) {
            this.mPlayerController.hide();
        }
        AppMethodBeat.o(51187);
    }

    public void setMiniPlayerShow() {
        AppMethodBeat.i(51184);
        if (this.mPlayerController != null) {
            this.mPlayerController.show();
        }
        AppMethodBeat.o(51184);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        AppMethodBeat.i(51262);
        // Uses the same API 26 translucent-or-floating test as onCreate. In that case the request
        // is dropped, and the reflective check runs again on every call.
        if (Build.VERSION.SDK_INT != 26 || !isTranslucentOrFloating()) {
            super.setRequestedOrientation(requestedOrientation);
        }
        AppMethodBeat.o(51262);
    }

    /**
     * Override point that onStart consults before creating the player; by default the answer comes
     * from OrionMiniPlayerUtil.
     */
    public boolean showPlayer() {
        AppMethodBeat.i(51202);
        boolean isShowEnabled = OrionMiniPlayerUtil.isShowEnabled();
        AppMethodBeat.o(51202);
        return isShowEnabled;
    }

    public void showToast(int resId) {
        AppMethodBeat.i(51232);
        showToast(getString(resId));
        AppMethodBeat.o(51232);
    }

    public void showToastMainThread(int resId) {
        AppMethodBeat.i(51240);
        showToastMainThread(getString(resId));
        AppMethodBeat.o(51240);
    }

    public void updateMargin(int margin) {
        AppMethodBeat.i(51209);
        if (this.mPlayerController != null) {
            this.mPlayerController.updateMargin(margin);
        }
        AppMethodBeat.o(51209);
    }

    /**
     * A null bundle adds no extras; the single-argument overload passes null.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        AppMethodBeat.i(51254);
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        AppMethodBeat.o(51254);
    }

    /**
     * Null or empty text shows nothing; the toast uses the application context.
     */
    public void showToast(final String msg) {
        AppMethodBeat.i(51237);
        if (TextUtils.isEmpty(msg)) {
            AppMethodBeat.o(51237);
        } else {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(51237);
        }
    }

    /**
     * runOnUiThread runs the toast immediately when already on the UI thread and posts it
     * otherwise.
     */
    public void showToastMainThread(final String msg) {
        AppMethodBeat.i(51243);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(51151);
                BaseActivity.this.showToast(msg);
                AppMethodBeat.o(51151);
            }
        });
        AppMethodBeat.o(51243);
    }

    private static JoinPoint.StaticPart showDialogStaticPart;

    public void hideKeyboard(View view) {
        AppMethodBeat.i(51249);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        AppMethodBeat.o(51249);
    }
}
