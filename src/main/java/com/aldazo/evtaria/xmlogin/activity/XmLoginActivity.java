/*
 * Login activity. onCreate reads the launch flags and shows XMLoginFragment as the base of the
 * window content. On every resume it logs out a user who is already logged in, or, when bound
 * login info exists, pushes a fresh SMS verification fragment on top. A back press goes first to
 * the top fragment when that fragment is one of four known login pages; for launches from the
 * guide with an empty back stack, the activity then finishes with result 0. Activity results pass
 * through the base listeners and then to the login fragment. A ManageFragment built with the same
 * arguments backs the show and hide helpers, which act only once it is added.
 */
package com.aldazo.evtaria.xmlogin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.util.LoginToolUtil;
import com.aldazo.evtaria.xmlogin.fragment.GetAndVerifySmsCodeFragment;
import com.aldazo.evtaria.xmlogin.fragment.XMLoginFragment;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment;
import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2;
import com.ximalaya.ting.android.firework.FireworkAgent;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.xdeviceframework.fragment.ManageFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 功能: 登陆页
 */
public class XmLoginActivity extends BaseFragmentActivity2 {
    /**
     * 当前登陆页fragment
     **/
    @Nullable
    private BaseFragment2 currentFragment;

    /**
     * Created in showLoginFragment with the login arguments; only the show and hide helpers and
     * onPauseMy use it.
     */
    private ManageFragment manageFragment;
    private boolean jumpToMySpace;
    private String[] pageNames = {"Activity", "FragmentActivity"};
    private boolean fromGuide; // 是否从引导页过来
    private int loginBy; // 通过什么方式登录的

    /**
     * Set by initJoinPoints in the static block.
     */
    private static JoinPoint.StaticPart onBackPressJoinPoint;

    static {
        AppMethodBeat.i(10864);
        initJoinPoints();
        AppMethodBeat.o(10864);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(10868);
        Factory factory = new Factory("XmLoginActivity.java", XmLoginActivity.class);
        onBackPressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.evtaria.xmlogin.activity.XmLoginActivity", "", "", "", "void"), 130);
        AppMethodBeat.o(10868);
    }

    public XmLoginActivity() {
        AppMethodBeat.i(10791);
        AppMethodBeat.o(10791);
    }

    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(10816);
        // Goes to the login fragment set in showLoginFragment, not necessarily to the fragment on
        // top.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(10816);
    }

    private void showLoginFragment() {
        AppMethodBeat.i(10800);
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // The flags are copied only when an intent exists, otherwise the bundle stays empty;
        // fromGuide and loginBy must already be read, which onCreate does first.
        if (intent != null) {
            boolean loginFromHotLine = intent.getBooleanExtra("login_from_hotline", false);
            // jumpToMainActivity defaults to true and login_from_hotline to false; openChannel may
            // be null.
            boolean jumpToMainActivity = intent.getBooleanExtra("jumpToMainActivity", true);
            bundle.putBoolean("jumpToMainActivity", jumpToMainActivity);
            bundle.putBoolean("login_from_hotline", loginFromHotLine);
            bundle.putBoolean("login_from_guide", fromGuide);
            bundle.putString("openChannel", intent.getStringExtra("openChannel"));
            bundle.putInt("login_by", loginBy);
        }
        manageFragment = new ManageFragment();
        manageFragment.setArguments(bundle);
        currentFragment = XMLoginFragment.newInstance(bundle);
        // Replacing without a back stack makes the login fragment the base that addFragment stacks
        // on.
        replaceFragment(android.R.id.content, currentFragment);
        AppMethodBeat.o(10800);
    }

    public void addFragment(Fragment baseFragment) {
        AppMethodBeat.i(10809);
        // Nothing happens when the activity is finishing or destroyed, or when the fragment is
        // null.
        if (isFinishing() || isDestroyed()) {
            AppMethodBeat.o(10809);
            return;
        }
        if (baseFragment == null) {
            AppMethodBeat.o(10809);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added over the current content and put on the back stack, so back removes it and reveals
        // the fragment beneath; the commit is scheduled rather than run at once, and it is allowed
        // after state save.
        transaction.add(android.R.id.content, baseFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(10809);
    }

    @Nullable
    private BaseFragment2 getTopFragment() {
        AppMethodBeat.i(10829);
        if (getSupportFragmentManager() == null) {
            AppMethodBeat.o(10829);
            return null;
        }

        // The container lookup returns the fragment most recently added there; a fragment that is
        // not a BaseFragment2 yields null.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null && getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BaseFragment2) {
            BaseFragment2 topFragment = (BaseFragment2) getSupportFragmentManager().findFragmentById(android.R.id.content);
            AppMethodBeat.o(10829);
            return topFragment;
        }
        AppMethodBeat.o(10829);
        return null;
    }

    private boolean handleBackInFragment() {
        AppMethodBeat.i(10813);
        BaseFragment2 topFragment = getTopFragment();
        if (topFragment == null) {
            AppMethodBeat.o(10813);
            return false;
        }
        // 登陆页
        // 验证码获取登陆
        // 验证码验证登陆
        // 国家选择页
        if (TextUtils.equals(topFragment.getPageLogicNameForPublic(), "getAndVerifySmsCode") || TextUtils.equals(topFragment.getPageLogicNameForPublic(), "smsVerification") || TextUtils.equals(topFragment.getPageLogicNameForPublic(), "chooseCountry") || TextUtils.equals(topFragment.getPageLogicNameForPublic(), "login")) {
            // Only the four listed pages handle back, and their onBackPressed result tells whether
            // they consumed it; any other page falls through to the activity.
            boolean ret = topFragment.onBackPressed();
            AppMethodBeat.o(10813);
            return ret;
        }
        AppMethodBeat.o(10813);
        return false;
    }

    @Override
    public void finish() {
        AppMethodBeat.i(10807);
        super.finish();
        AppMethodBeat.o(10807);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(10805);
        // Base listeners run first, then the login fragment.
        super.onActivityResult(requestCode, resultCode, data);

        dispatchActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(10805);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(10810);
        JoinPoint joinPoint = Factory.makeJP(onBackPressJoinPoint, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        // A back press consumed by the fragment needs nothing more.
        if (handleBackInFragment()) {
        } else {
            if (fromGuide) {
                // From the guide, with nothing on the back stack, the activity skips the default
                // handling; with entries on the stack, the default pops one.
                if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    // 点击返回键 返回0
                    setResult(0);
                    finish();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
        AppMethodBeat.o(10810);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(10796);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.create(this);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Read after the base onCreate set the layout and before showLoginFragment copies the
        // values; loginBy defaults to 2 when absent.
        if (intent != null) {
            fromGuide = intent.getBooleanExtra("login_from_guide", false);
            loginBy = intent.getIntExtra("login_by", 2);
            jumpToMySpace = intent.getBooleanExtra("jumpToMySpace", false);
        }

        showLoginFragment();
        AppMethodBeat.o(10796);
    }

    @Override
    public void onPauseMy() {
        AppMethodBeat.i(10803);
        super.onPauseMy();
        Logger.i("BaseFragmentActivity2", manageFragment.getStackNum() + "");

        Logger.log("XmLoginActivity : onPause ");
        if (manageFragment != null) {
            // Each pause marks the managed current fragment as not finished.
            manageFragment.setCurFragmentFinish(false);
        }

        AppMethodBeat.o(10803);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(10821);
        super.onResume();
        // Runs on every resume: the static login-active flag is cleared, a logged-in user is
        // logged out, and only without a login is the bound-user SMS step tried.
        LoginManager.isLoginActive = false;
        if (LoginManager.isLoggedIn()) {
            LoginManager.logout(this);
        } else {
            showSmsCodeForBoundUser();
        }
        AppMethodBeat.o(10821);
    }

    public void removeFragment(Fragment fragment) {
        AppMethodBeat.i(10822);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment must be a BaseFragment or the cast throws; it is marked as not added before
        // the scheduled commit.
        transaction.remove(fragment);
        ((BaseFragment) fragment).setIsAdd(false);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(10822);
    }

    public void showManagedPreFragment(boolean popAll, boolean popOnly) {
        AppMethodBeat.i(10858);
        // No-op until manageFragment is added.
        if (manageFragment != null && manageFragment.isAdded()) {
            manageFragment.showPreFragment(popAll, popOnly);
        }
        AppMethodBeat.o(10858);
    }

    public void hideManagedPreFragment(boolean finishAll, boolean hideOnly) {
        AppMethodBeat.i(10862);
        if (manageFragment != null && manageFragment.isAdded()) {
            // Same guard as showManagedPreFragment.
            manageFragment.hidePreFragment(finishAll, hideOnly);
        }
        AppMethodBeat.o(10862);
    }

    private void showSmsCodeForBoundUser() {
        AppMethodBeat.i(10824);
        BindLoginInfoModel bindLoginInfoModel = LoginToolUtil.getBindLoginInfo();
        // Requires bound login info that carries a login model; otherwise nothing is shown.
        if (bindLoginInfoModel != null && bindLoginInfoModel.getLoginInfoModel() != null) {
            try {
                BaseFragment2 currentFragmentNow = getTopFragment();
                // An SMS page already on top is removed first, so each resume replaces it instead
                // of stacking a second copy; the remove and the add are committed in that order.
                if (currentFragmentNow != null && TextUtils.equals(currentFragmentNow.getPageLogicNameForPublic(), "getAndVerifySmsCode")) {
                    // 说明正在展示验证码验证
                    // 重新拉起验证码验证
                    removeFragment(currentFragmentNow);
                }
                // Built from the bound uid, bizKey and email flag; any exception here is printed
                // and the resume continues.
                Fragment fragment = GetAndVerifySmsCodeFragment.newInstance(bindLoginInfoModel.getLoginInfoModel().getUid(), bindLoginInfoModel.getLoginInfoModel().getBizKey(), true, bindLoginInfoModel.isLoginByEmail(), false);
                if (fragment != null) {
                    addFragment(fragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(10824);
    }

    // 有意不保存实例状态
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
