/*
 * Static helpers that turn login-service outcomes into screens. createLoginListener returns a
 * LoginResultHandler that holds the Activity weakly, and its callbacks come back here.
 * handleLoginSuccess stores the login info and starts phone binding, which shows an SMS-code
 * fragment or a new XmLoginActivity and saves a JSON snapshot to preferences. showVerifyIdentity
 * stacks an identity-check fragment. The progress dialog and dismiss listener are static and
 * shared by every handler.
 */
package com.aldazo.evtaria.xmlogin.loginflow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aldazo.evtaria.xmlogin.activity.XmLoginActivity;
import com.aldazo.evtaria.xmlogin.fragment.GetAndVerifySmsCodeFragment;
import com.aldazo.evtaria.xmlogin.fragment.VerifyIdentidyFragment;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.opensdk.util.OnlyUseMainProcessSharePreUtil;
import com.aldazo.evtaria.xmlogin.opensdk.util.SharedPreferencesUtil;
import com.aldazo.evtaria.xmlogin.util.JsonAsyncTask;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginFlowListener;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;

/**
 * 登录流程管理器
 */
public class LoginFlowManager {
    /**
     * Shared across all flows; dismissProgressDialog dismisses it and sets it back to null, so
     * repeat calls do nothing.
     */
    private static MyProgressDialog2 progressDialog;
    private static JoinPoint.StaticPart weaveFactory = null;
    /**
     * Held strongly here because dialogs only receive a WeakReference to it. Without this field it
     * could be collected, and then dismissal would not clear the progress dialog.
     */
    static DialogInterface.OnDismissListener dismissListener;

    // 加载切入点对象
    static {
        AppMethodBeat.i(21637);
        initJoinPoints();
        dismissListener = new DialogDismissListener();
        AppMethodBeat.o(21637);
    }

    /**
     * Builds an AspectJ static join point for a method-call to MyProgressDialog.show and keeps it
     * in weaveFactory.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(21639);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("LoginManager.java", LoginFlowManager.class);
        weaveFactory = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 236);
        AppMethodBeat.o(21639);
    }

    private static void dismissProgressDialog() {
        AppMethodBeat.i(21606);
        if (LoginFlowManager.progressDialog != null) {
            LoginFlowManager.progressDialog.dismiss();
            LoginFlowManager.progressDialog = null;
        }

        AppMethodBeat.o(21606);
    }

    /**
     * Opens phone binding for a logged-in user and saves a snapshot of the login. limn must be
     * non-null; handleLoginSuccess checks that.
     */
    private static void startBindPhone(LoginInfoModelNew limn, Activity activity, int loginType, boolean fromOauth) {
        AppMethodBeat.i(21618);
        // Login type 0 is passed to the fragment as the normal-login flag; every other type passes
        // false.
        boolean isNormalLogin = loginType == 0;
        if (activity != null) {
            // Inside XmLoginActivity, the SMS-code fragment is added in place. Any other Activity
            // starts XmLoginActivity with shouldBindPhone set and uid and bizKey in the "data"
            // bundle.
            if (activity instanceof XmLoginActivity) {
                ((XmLoginActivity) activity).addFragment(GetAndVerifySmsCodeFragment.newInstance(limn.getUid(), limn.getBizKey(), true, isNormalLogin, fromOauth));
            } else {
                Intent intent = new Intent(activity, XmLoginActivity.class);
                intent.putExtra("shouldBindPhone", true);
                Bundle bundle = new Bundle();
                bundle.putString("bizKey", limn.getBizKey());
                bundle.putLong("uid", limn.getUid());
                intent.putExtra("data", bundle);
                activity.startActivity(intent);
            }
        }

        // Runs even with a null Activity, but BindJsonSaver then discards the JSON. Mobile is
        // stored empty and the timestamp is the current time.
        BindLoginInfoModel model = new BindLoginInfoModel();
        model.setLoginInfoModel(limn);
        model.setCurTimeStamp(System.currentTimeMillis());
        model.setMobile("");
        JsonAsyncTask.executeWithCallback(model, new BindJsonSaver(activity));
        AppMethodBeat.o(21618);
    }

    /**
     * Entry point for DialogDismissListener, which cannot reach the private dismissProgressDialog.
     */
    static void onDialogDismissed() {
        AppMethodBeat.i(21633);
        dismissProgressDialog();
        AppMethodBeat.o(21633);
    }

    /**
     * Shows the identity-check fragment after a failed login. A null limn does nothing, and a
     * non-FragmentActivity builds the fragment but never shows it.
     */
    static void showVerifyIdentity(LoginInfoModelNew limn, Activity activity, int loginType, boolean fromOauth) {
        AppMethodBeat.i(21621);
        if (limn == null) {
            AppMethodBeat.o(21621);
        } else {
            // Types 0 and 6 set LOGIN_IS_PSW to true; for example, type 6 gives true and type 1
            // gives false.
            boolean isSmsLogin = (loginType == 0) || (loginType == 6);
            Fragment fragment = new VerifyIdentidyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PHONE_NUM", limn.getMobileMask());
            bundle.putString("PHONE_NUM_REAL", limn.getMobileCipher());
            bundle.putInt("FROM", 1);
            bundle.putBoolean("LOGIN_IS_PSW", isSmsLogin);
            bundle.putString("verify_bizKey", limn.getBizKey());
            bundle.putBoolean("login_from_oauth_sdk", fromOauth);
            fragment.setArguments(bundle);
            if (activity instanceof FragmentActivity) {
                addFragment((FragmentActivity) activity, fragment);
            }

            AppMethodBeat.o(21621);
        }
    }

    public static LoginFlowListener createLoginListener(Activity activity, LoginTypeProvider loginTypeProvider, boolean fromOauth) {
        AppMethodBeat.i(21596);
        // Weak so the handler never keeps the Activity alive; each callback checks that the
        // Activity is still alive before using it.
        WeakReference activityRef = new WeakReference<>(activity);
        LoginResultHandler listener = new LoginResultHandler(activityRef, loginTypeProvider, fromOauth);
        AppMethodBeat.o(21596);
        return listener;
    }

    private static void addFragment(FragmentActivity activity, Fragment fragment) {
        AppMethodBeat.i(21624);
        // Skips null fragments and finishing or destroyed Activities, where a transaction would
        // act on a screen that is going away.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (fragment == null) {
                AppMethodBeat.o(21624);
            } else {
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Added over android.R.id.content without replacing any fragment already there.
                transaction.add(android.R.id.content, fragment);
                // Unnamed back stack entry, so Back removes the fragment.
                transaction.addToBackStack((String) null);
                // Allows a commit after state has been saved, where commit() would throw; the
                // transaction may then be lost on restore.
                transaction.commitAllowingStateLoss();
                AppMethodBeat.o(21624);
            }
        } else {
            AppMethodBeat.o(21624);
        }
    }

    /**
     * The fourth argument is forwarded as startBindPhone's fromOauth, and LoginResultHandler
     * passes its fromOauth here. Login info is stored in LoginManager before binding starts.
     * Nothing happens if either the Activity or the model is null.
     */
    static void handleLoginSuccess(LoginInfoModelNew limn, Activity activity, int loginType, boolean isLoginActivity) {
        AppMethodBeat.i(21611);
        if ((activity == null) || (limn == null)) {
            AppMethodBeat.o(21611);
        } else {
            LoginManager.getInstance().setLoginInfo(limn);
            LoginFlowManager.startBindPhone(limn, activity, loginType, isLoginActivity);
            AppMethodBeat.o(21611);
        }
    }

    public static SharedPreferencesUtil getPreferences(Context context) {
        AppMethodBeat.i(21626);
        SharedPreferencesUtil instance;
        try {
            // Prefers the main-process-only store; any exception there falls back to the ordinary
            // SharedPreferencesUtil.
            instance = OnlyUseMainProcessSharePreUtil.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            instance = SharedPreferencesUtil.getInstance(context);
        }
        AppMethodBeat.o(21626);
        return instance;
    }

    /**
     * LoginResultHandler asks for the type inside each callback, so a type changed after the
     * listener was created is still seen.
     */
    public interface LoginTypeProvider {
        // 获取登录类型
        int getLoginType();
    }
}
