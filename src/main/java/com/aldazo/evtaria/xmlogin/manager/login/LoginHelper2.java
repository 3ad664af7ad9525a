package com.aldazo.evtaria.xmlogin.manager.login;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.model.account.LoginInfoModel;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.PassportUrls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper2 {
    /**
     * Keys 1 to 8 map to the path part of each passport URL (W.c() named them by letter; which letter is which URL is not in the tree). The map is built once, at class load.
     */
    private static final Map<Integer, String> urlPaths;

    static {
        AppMethodBeat.i(22124);
        // PassportUrls must already return full URLs here, or extractPath throws and class loading fails.
        urlPaths = new HashMap<Integer, String>() {
            {
                AppMethodBeat.i(22088);
                put(1, extractPath(PassportUrls.getInstance().getPasswordLoginUrl()));
                put(2, extractPath(PassportUrls.getInstance().getQuickLoginUrl()));
                put(3, extractPath(PassportUrls.getInstance().getSmsSendUrl()));
                put(4, extractPath(PassportUrls.getInstance().getSmsVerifyUrl()));
                put(5, extractPath(PassportUrls.getInstance().getMobileValidateUrl()));
                put(6, extractPath(PassportUrls.getInstance().getPasswordSetUrl()));
                put(7, extractPath(PassportUrls.getInstance().getThirdPartyLoginUrl()));
                put(8, extractPath(PassportUrls.getInstance().getPasswordModifyUrl()));
                AppMethodBeat.o(22088);
            }
        };
        AppMethodBeat.o(22124);
    }

    /**
     * Only URLs containing the password, quick (SMS) or third-party login URL are passed through
     * LoginManager.appendFromUri. Null, empty and other URLs come back unchanged.
     */
    public static String toSecureUrl(String url) {
        AppMethodBeat.i(22119);
        if (!TextUtils.isEmpty(url) && (url.contains(PassportUrls.getInstance().getPasswordLoginUrl()) || url.contains(PassportUrls.getInstance().getQuickLoginUrl())
                || url.contains(PassportUrls.getInstance().getThirdPartyLoginUrl()))) {
            url = LoginManager.appendFromUri(url);
        }
        AppMethodBeat.o(22119);
        return url;
    }

    // Part of the url from the first '/' after the scheme prefix on
    private static String extractPath(String url) {
        AppMethodBeat.i(22115);
        // The search starts right after "://". If no '/' occurs from there on, indexOf returns -1 and
        // substring throws.
        String path = url.substring(url.indexOf("/", url.indexOf("://") + 3), url.length());
        AppMethodBeat.o(22115);
        return path;
    }

    /**
     * The caller gets no result back. VoiceCodeCallback shows either the dialog or the failure
     * message itself.
     */
    public static void sendVoiceSms(FragmentActivity fragmentActivity, String mobile, @LoginRequest.SendSmsType int type) {
        AppMethodBeat.i(22098);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("sendType", "2");
        LoginRequest.sendSms(fragmentActivity, type, com.ximalaya.ting.android.loginservice.LoginManager.getInstance().getExecutor(), params, new VoiceCodeCallback());
        AppMethodBeat.o(22098);
    }

    /**
     * A null input returns null.
     */
    public static LoginInfoModelNew convertToNewModel(LoginInfoModel oldModel) {
        AppMethodBeat.i(22103);
        if (oldModel == null) {
            AppMethodBeat.o(22103);
            return null;
        }
        LoginInfoModelNew newModel = new LoginInfoModelNew();
        newModel.setUid(oldModel.getUid());
        newModel.setToken(oldModel.getToken());
        // ret is fixed at 0 rather than copied. The large and small logos come from getLargeLogo
        // and getSmallLogo, while the middle one comes from getMobileMiddleLogo.
        newModel.setRet(0);
        newModel.setNickname(oldModel.getNickname());
        newModel.setMobileLargeLogo(oldModel.getLargeLogo());
        newModel.setMobileMiddleLogo(oldModel.getMobileMiddleLogo());
        newModel.setMobileSmallLogo(oldModel.getSmallLogo());
        newModel.setVip(oldModel.isVip());
        AppMethodBeat.o(22103);
        return newModel;
    }
}
