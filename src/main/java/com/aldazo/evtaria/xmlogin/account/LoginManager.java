/*
 * Keeps the signed-in account for the app as a process-wide singleton and starts the login screen.
 * init builds the single instance, whose constructor loads the saved account on a background
 * thread; every read or write of the account first blocks in waitForInit until that load has
 * finished. setLoginInfo is the single write path: in the main process it tells registered
 * listeners about login, logout or account switches, records the account list and persists the
 * model. Other processes only mirror the value, and the player process re-reads it when the
 * multi-process preference changes. The static helpers wrap these for uid and token lookups,
 * logout cleanup and URI tagging.
 */
package com.aldazo.evtaria.xmlogin.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.callback.LoginStateListener;
import com.aldazo.evtaria.xmlogin.constants.LoginByConstants;
import com.aldazo.evtaria.xmlogin.manager.login.LoginHelper2;
import com.aldazo.evtaria.xmlogin.manager.request.LoginRequestHelper;
import com.aldazo.evtaria.xmlogin.model.account.LoginInfoModel;
import com.aldazo.evtaria.xmlogin.opensdk.util.MultiProcessSharedPreferences;
import com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil;
import com.aldazo.evtaria.xmlogin.util.JsonAsyncTask;
import com.aldazo.evtaria.xmlogin.util.LoginAccountManager;
import com.aldazo.evtaria.xmlogin.util.LoginToolUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Volatile so the double-checked locking in init publishes a fully constructed instance to
     * other threads.
     */
    private static volatile LoginManager instance;
    /**
     * Monitor for the init handshake only: loadLoginInfo sets isInitialized and calls notifyAll
     * under it, and waitForInit waits on it. init uses the class monitor instead.
     */
    private static Object lock = new Object();
    /**
     * Volatile so waitForInit can return on its fast path without taking the lock once loading is
     * done.
     */
    private volatile boolean isInitialized;

    private Context appContext;
    /**
     * Written by the loader thread, by setLoginInfo and by the preference listener path. Volatile
     * makes each write visible to readers in other threads.
     */
    volatile LoginInfoModelNew loginInfo;
    long lastUid;
    /**
     * A copy-on-write list, so the loops in setLoginInfo walk a snapshot while listeners are added
     * from other threads.
     */
    private List<LoginStateListener> loginListeners = new CopyOnWriteArrayList<>();
    private boolean hasPendingSync = false;

    public static boolean isLoginProcessing = false;

    public static boolean isLoginActive = false;

    public static boolean isLoginStarted = false;

    public static boolean isLoginFinished = false;


    boolean isEnabled = true;

    MultiProcessSharedPreferences prefs;

    /**
     * When non-null and non-empty, appendFromUri adds it to URIs under fromUriKey. Otherwise those
     * URIs pass through unchanged.
     */
    public static String fromUriValue = null;
    public static String fromUriKey = "fromUri";

    private LoginManager(Context context) {
        this.appContext = context;
        // This store is separate from the SharedPreferencesUtil store. Registering this object as
        // its listener lets other processes learn of changes to the saved login.
        prefs = new MultiProcessSharedPreferences(context, "loginforesult");
        prefs.registerOnSharedPreferenceChangeListener(this);
        // The load runs off the calling thread at high priority, since getLoginInfo and
        // setLoginInfo block until it sets isInitialized.
        Thread th = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            loadLoginInfo();
        }, "user_info_manager_init");
        th.setPriority(Thread.MAX_PRIORITY);
        th.start();
    }
    /**
     * Joins uid and token with "&". For example, uid 123 with token "abc" gives "123&abc", and no
     * login gives "0&". Both lookups may block until loading ends.
     */
    public static String getUidAndToken() {
        String uidAndToken = getUid2() + "&" + getToken2();
        return uidAndToken;
    }

    /**
     * Returns false before init without blocking. Otherwise it waits for the load and needs a
     * non-empty token, not just a model.
     */
    public static boolean isLoggedIn() {
        if (instance == null) {
            return false;
        }
        LoginInfoModelNew loginInfo = getInstance().getLoginInfo();
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getToken());
    }

    @WorkerThread
    private void loadLoginInfo() {
        // A value under "loginforesult" in the general preference store is moved into the
        // multi-process store under "loginforesult_new" and then removed from the general store.
        String data = SharedPreferencesUtil.getInstance(appContext).getString("loginforesult");
        if(!TextUtils.isEmpty(data)){
            prefs.edit().putString("loginforesult_new", data).apply();
            SharedPreferencesUtil.getInstance(BaseApplication.mAppInstance).removeByKey("loginforesult");
        }
        // Tries "loginforesult" in the multi-process store first, parsing it through the old model
        // and converting it. Only when that key is empty does it parse "loginforesult_new"
        // directly as the new model with Gson.
        data = prefs.getString("loginforesult", "");
        LoginInfoModelNew loginInfo = null;
        if (!TextUtils.isEmpty(data)) {
            LoginInfoModel loginInfoOld = LoginToolUtil.parseLoginInfo(data);
            if (loginInfoOld != null) {
                loginInfo = LoginHelper2.convertToNewModel(loginInfoOld);
                new AsyncGson<LoginInfoModelNew>().toJson(loginInfo, new LoginResultCallback(this));
                this.loginInfo = loginInfo;
            }
        } else {
            data = prefs.getString("loginforesult_new", "");
            if (!TextUtils.isEmpty(data)) {
                loginInfo = new Gson().fromJson(data, LoginInfoModelNew.class);
                this.loginInfo = loginInfo;
            }
        }

        //加载accounts
        LoginAccountManager.getInstance().loadFromPrefs(appContext);
        if (loginInfo != null) {
            CrashReport.setUserId("" + loginInfo.getUid());
        }
        // Setting the flag and calling notifyAll under the same monitor that waitForInit holds
        // while checking it means a waiter cannot miss the wake-up.
        synchronized (lock) {
            isInitialized = true;
            lock.notifyAll();
        }
    }

    /**
     * Runs on logout and on account switch: it blanks the saved search-history word and sets the
     * new-user gift tag back to true.
     */
    private void resetUserPrefs() {
        SharedPreferencesUtil.getInstance(appContext).saveString("search_history_update_word", "");
        SharedPreferencesUtil.getInstance(appContext).saveBoolean("key_new_user_gift_tag", true);
    }


    /**
     * Called at the end of setLoginInfo. A null model is written at once with commit() as an empty
     * string under "loginforesult_new", which onSharedPreferenceChanged in the player process
     * treats as logged out.
     */
    private void syncLoginInfo() {
        if (loginInfo != null) {
            JsonAsyncTask.executeWithCallback(LoginManager.getInstance().getLoginInfo(), new LoginResultCommitter(this));
        } else {
            prefs.edit().putString("loginforesult_new", "").commit();
        }
    }

    /**
     * 确保用户信息模块初始化完成
     */
    private void waitForInit() {
        // Fast path: once loading has finished, callers never touch the lock.
        if (isInitialized) {
            return;
        }
        synchronized (LoginManager.lock) {
            // Loops on the flag, so spurious wake-ups wait again. An InterruptedException is only
            // printed, and waiting continues until the load completes.
            while (!isInitialized) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    public LoginInfoModelNew getLoginInfo() {
        waitForInit();
        return this.loginInfo;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the player process reacts to changes. The main process owns the value through
        // setLoginInfo and just logs.
        if (!BaseUtil.isPlayerProcess(appContext)) {
            Logger.i("cf_test","main_______更新userinfo");
            return;
        }
        Logger.i("cf_test","player_______更新userinfo");
        if ("loginforesult_new".equals(key)) {
            String data = prefs.getString(key, "");
            if (!TextUtils.isEmpty(data)) {
                // A non-empty value is parsed asynchronously and handed to LoginInfoCallback. An
                // empty value clears the in-memory model at once.
                new AsyncGson<LoginInfoModelNew>().fromJson(data, LoginInfoModelNew.class, new LoginInfoCallback(this));
            } else {
                this.loginInfo = null;
            }
        }
    }


    /**
     * 初始化单例
     *
     * @param context 上下文
     */
    public static LoginManager init(Context context) {
        // Double-checked locking: the unlocked check avoids the class monitor after the first
        // call, and the inner check stops two racing threads from both building an instance. Later
        // calls ignore their context.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when no account is loaded.
     */
    public static long getUid2() {
        if (getInstance().getLoginInfo() != null) {
            return getInstance().getLoginInfo().getUid();
        }
        return 0;
    }

    @NonNull
    public static LoginManager getInstance() {
        // Returns whatever init stored, with no lazy creation.
        return instance;
    }


    /**
     * login
     *
     * @param activity 普通的activity或者null
     */
    public static void login(Context activity, @LoginByConstants.LoginBy int loginBy) {
        login(activity, loginBy, false, null);
    }

    /**
     * 登录
     *
     * @param activity      上下文,非activity时以新任务启动登录页
     * @param fromGuide     指明是否来自于引导界面
     * @param loginByEntity 登录入口,作为openChannel传给登录页
     */
    public static void login(Context activity, @LoginByConstants.LoginBy int loginBy, boolean fromGuide, String loginByEntity) {
        login(activity, loginBy, fromGuide, loginByEntity, null);
    }

    /**
     * Returns the empty string, never null, when no account is loaded.
     */
    public static String getToken2() {
        if (getInstance().getLoginInfo() != null) {
            return getInstance().getLoginInfo().getToken();
        }
        return "";
    }

    /**
     * 登录
     *
     * @param activity      上下文,非activity时以新任务启动登录页
     * @param fromGuide     指明是否来自于引导界面
     * @param loginByEntity 登录入口,作为openChannel传给登录页
     * @param extras        附加给登录页的参数
     */
    public static void login(Context activity, @LoginByConstants.LoginBy int loginBy, boolean fromGuide, String loginByEntity, Bundle extras) {
        // A null context makes the call a silent no-op, and isLoginStarted keeps its old value.
        if (activity == null) {
            return;
        }
        startLoginActivity(activity, loginBy, fromGuide, loginByEntity, extras);
    }

    private static void startLoginActivity(Context activity, @LoginByConstants.LoginBy int loginBy, boolean fromGuide, String loginByEntity, Bundle extras) {
        Intent it = new Intent(activity, XmLoginActivity.class);
        // A context that is not an Activity cannot start an activity in its own task, so the
        // new-task flag is added. A finishing Activity makes the call return without starting
        // anything.
        if (!(activity instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (((Activity) activity).isFinishing()) {
            return;
        }
        it.putExtra("login_by", loginBy);
        // "login_from_guide" is only added when true, and "openChannel" only when non-empty.
        // Extras are merged last, so a key in them overrides the same key set above.
        if (fromGuide) {
            it.putExtra("login_from_guide", fromGuide);
        }
        if (!TextUtils.isEmpty(loginByEntity)) {
            it.putExtra("openChannel", loginByEntity);
        }
        if (extras != null) {
            it.putExtras(extras);
        }
        // Limits resolution of the intent to this app's own package.
        it.setPackage(activity.getPackageName());
        // Records whether startIntentSafely reported a successful start.
        isLoginStarted = LoginToolUtil.startIntentSafely(activity, it, fromGuide);
    }

    /**
     * Starts the login screen for a result with fixed extras: login_by 2 and from-guide true. It
     * slides in from the bottom and sets isLoginStarted to true with no success check. A finishing
     * activity returns early.
     */
    public static void loginForResult(Activity activity, int requestCode) {
        Intent it = new Intent(activity, XmLoginActivity.class);
        if (activity.isFinishing()) {
            return;
        }
        it.putExtra("login_by", 2);
        it.putExtra("login_from_guide", true);
        it.setPackage(activity.getPackageName());
        activity.startActivityForResult(it, requestCode);
        activity.overridePendingTransition(R.anim.host_slide_in_bottom, R.anim.host_slide_out_bottom);
        isLoginStarted = true;
    }

    /**
     * 登出时会清除缓存的用户信息
     */
    public static void logout(Context context) {
        // The order matters: clearLoginData removes only stored data and leaves the in-memory
        // model. So isLoggedIn can still see the old token and send the timestamp request before
        // setLoginInfo(null) notifies listeners of the logout.
        if (context == null) {
            return;
        }
        LoginManager.clearLoginData(context);
        if(isLoggedIn()){
          LoginRequestHelper.sendTimestampRequest();
        }
        LoginManager.getInstance().setLoginInfo((LoginInfoModelNew) null);
    }

    public static void clearLoginData(Context context) {
        if (context == null) {
            return;
        }
        BaseSharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(context);

        // Playback is stopped and the play list reset only when the current sound is a Track
        // marked paid. Free tracks keep playing.
        PlayableModel currPlayModel = XmPlayerManager.getInstance(context).getCurrSound();
        if (currPlayModel instanceof Track) {
            Track track = (Track) currPlayModel;
            if (track.isPaid()) {
                XmPlayerManager.getInstance(context).stop();
                XmPlayerManager.getInstance(context).resetPlayList();
            }
        }

        preferencesUtil.removeByKey("will_post_dynamic_list");
        preferencesUtil.removeByKey("sina_access_token");//清掉绑定的新浪账号

        // Creating the sync manager first is needed before CookieSyncManager.getInstance() on
        // older API levels. Errors from expired-cookie removal are printed and do not stop the
        // rest of the cleanup.
        CookieSyncManager.createInstance(context);
        CookieManager instance = CookieManager.getInstance();
        try {
            instance.removeExpiredCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance.setAcceptCookie(true);
        instance.removeSessionCookie();
        instance.removeAllCookie();//退出登录,清除所有cookie
        // From API 21, CookieManager.flush() persists the removals. Older versions use
        // CookieSyncManager.sync().
        if (Build.VERSION.SDK_INT >= 21) {
            instance.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        // These keys are removed from the SharedPreferencesUtil store, not from the multi-process
        // store that syncLoginInfo writes.
        preferencesUtil.removeByKey("loginforesult");     //清理之前的登录信息
        preferencesUtil.removeByKey("loginforesult_new");
        preferencesUtil.removeByKey("password");          //清理当前用户的密码

        preferencesUtil.removeByKey("timeline");               //时间线
        preferencesUtil.removeByKey("TINGMAIN_KEY_BINDPHONE_JSON");   //绑定手机提示内容
        preferencesUtil.removeByKey("TINGMAIN_KEY_BINDPHONE_JSON_NEW");   //绑定手机提示内容
        preferencesUtil.removeByKey("key_login_bubble_shown");    //登录提示
        preferencesUtil.removeByKey("key_login_bubble_shown_version"); //登录提示需要展示的版本
        // Resets the gender choice to the fixed code 9.
        preferencesUtil.saveInt("category_content_gender", 9);    //重置性别选择
    }

    public void setLoginInfo(@Nullable LoginInfoModelNew loginInfo) {
        // Blocks until the initial load ends, so a stored model cannot overwrite a value set here.
        waitForInit();
        if (appContext == null)
            return;
        // Crash reports are tagged with the uid only when it is positive. Otherwise they use the
        // device token.
        if (loginInfo != null && loginInfo.getUid() > 0) {
            CrashReport.setUserId("" + loginInfo.getUid());
        }else {
            CrashReport.setUserId(DeviceInfoUtil.getDeviceToken(BaseApplication.mAppInstance));
        }
        // Outside the main process the value is only mirrored: no listeners are called, and no
        // account list or persistence is touched.
        if (!BaseUtil.isMainProcess(appContext)) {
            this.loginInfo = loginInfo;
            return;
        }

        // On logout the field is cleared before listeners run, so their onLogout receives the
        // previous model while getLoginInfo already returns null.
        if (this.loginInfo != null && loginInfo == null) {
            //登出
            if (loginListeners != null) {
                LoginInfoModelNew loginInfoLast = this.loginInfo;
                this.loginInfo = null;
                for (Iterator<LoginStateListener> it = loginListeners.iterator(); it.hasNext(); ) {
                    LoginStateListener listener = it.next();
                    if (listener != null)
                        listener.onLogout(loginInfoLast);
                    else
                        it.remove();
                }
            }
            resetUserPrefs();
        } else if (this.loginInfo == null && loginInfo != null) {
            //登入
            if (loginListeners != null) {
                Iterator<LoginStateListener> it = loginListeners.iterator();
                this.loginInfo = loginInfo;
                while (it.hasNext()) {
                    LoginStateListener listener = it.next();
                    if (listener != null) {
                        Logger.i("login", "onLogin");
                        listener.onLogin(loginInfo);
                    }
                    else
                        it.remove();
                }
            }
        } else if (this.loginInfo != null && loginInfo != null) {
            //判断是否切换帐号
            if (this.loginInfo.getUid() != loginInfo.getUid()) {
                if (loginListeners != null) {
                    LoginInfoModelNew loginInfoLast = this.loginInfo;
                    this.loginInfo = loginInfo;
                    for (Iterator<LoginStateListener> it = loginListeners.iterator(); it.hasNext(); ) {
                        LoginStateListener listener = it.next();
                        if (listener != null)
                            listener.onLogin(loginInfo);
                        else
                            it.remove();
                    }
                }
                resetUserPrefs();
            }
        }
        // Reached on every path in the main process. Each non-null model is added to the saved
        // account list, and then the model is persisted through syncLoginInfo.
        this.loginInfo = loginInfo;
        if (loginInfo != null) {
            LoginAccountManager.getInstance().addAccount(loginInfo);
            LoginAccountManager.getInstance().saveToPrefs(appContext);
        }
        syncLoginInfo();
    }



    /**
     * Appends fromUriKey=fromUriValue as a query parameter. For example, "page/a?b=1" with value
     * "home" gives "page/a?b=1&fromUri=home". An empty URI or value, or a parse error, returns the
     * input unchanged.
     */
    public static String appendFromUri(String uri){
        if(TextUtils.isEmpty(uri) || TextUtils.isEmpty(fromUriValue))
            return uri;
        try {
            Uri parsedUri = Uri.parse(uri);
            Uri.Builder builder = parsedUri.buildUpon();
            builder.appendQueryParameter(fromUriKey, fromUriValue);
            return builder.build().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

}
