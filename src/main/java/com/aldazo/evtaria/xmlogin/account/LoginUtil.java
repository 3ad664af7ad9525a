/*
 * Login helpers: saving a finished login into the login manager and preferences, building the
 * agreement sentence whose two bracketed titles are clickable colored links, span types that open
 * the agreement pages, and moving the stored account into encrypted storage. buildAgreementText
 * relies on applyLinkSpan, which puts a listener span and a color span over the same range.
 */
package com.aldazo.evtaria.xmlogin.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil;
import com.aldazo.evtaria.xmlogin.util.LoginToolUtil;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;

/**
 * 诸多对接登录逻辑
 */
public class LoginUtil {
    /**
     * 保存用户信息
     */
    public static void saveLoginInfo(Context ctx, LoginInfoModelNew loginInfoModelNew, final int loginType, String token, @Nullable Bundle bundle) {
        // Clears the login-in-progress flag first, then stores the model in the manager and saves
        // the login type under preloginway.
        LoginManager.isLoginProcessing = false;
        LoginToolUtil.clearBindLoginInfo();
        LoginManager.getInstance().setLoginInfo(loginInfoModelNew);
        SharedPreferencesUtil.getInstance(ctx).saveInt("preloginway", loginType);
    }

    public static ColoredClickableSpan createUserAgreementSpan(Context context) {
        return new UserAgreementSpan(context);
    }

    public static ColoredClickableSpan createPrivacyPolicySpan(Context context) {
        return new PrivacyPolicySpan(context);
    }

    public static SpannableStringBuilder buildAgreementText(Context context, boolean isQuickLogin, View.OnClickListener userAgreementOnClickListener, View.OnClickListener policyOnClickListener) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(isQuickLogin ? "同意" : "我已阅读并同意");

        // start holds the length before each append, so each span covers exactly the title just
        // appended. For example, the first title runs from 7 to 15 after the seven-character long
        // prefix, or from 2 to 10 in quick-login mode.
        int start = spannableString.length();
        spannableString.append("《用户服务协议》");
        applyLinkSpan(context, spannableString, start, spannableString.length(), userAgreementOnClickListener);

        spannableString.append("和");

        start = spannableString.length();
        spannableString.append("《隐私政策》");
        applyLinkSpan(context, spannableString, start, spannableString.length(), policyOnClickListener);

        // Only the quick-login version adds the note that a first login creates an account.
        if (isQuickLogin) {
            spannableString.append("，首次登录会自动创建新账号");
        }
        return spannableString;
    }

    private static void applyLinkSpan(Context context, SpannableStringBuilder spannableString, int start, int end, View.OnClickListener listener) {
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended right after the range, such as the
        // connector, does not pick up the link or the color.
        ListenerClickableSpan clickSpan = new ListenerClickableSpan(listener);
        spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.host_orange));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Base for the standalone link spans. It keeps the application context rather than the
     * caller's, draws text in host_orange without an underline, and leaves onClick to subclasses.
     */
    public abstract static class ColoredClickableSpan extends ClickableSpan {
        private Context context;

        public ColoredClickableSpan(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.host_orange));
            ds.setUnderlineText(false);
        }
    }

    // Moves the plain stored account into encrypted MMKV storage
    public static void migrateAccountPreference() {
        // Acts only when the old key exists: it reads the plain value, removes the key, and writes
        // a non-empty value encrypted under login_account, so a repeat call finds nothing to move.
        BaseSharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(BaseApplication.mAppInstance);
        if (spUtil.contains("account")) {
            String oldAccount = spUtil.getString("account");
            spUtil.removeByKey("account");
            if (!TextUtils.isEmpty(oldAccount)) {
                MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveStringUseEncrypt("login_account", oldAccount);
            }
        }
    }
}
