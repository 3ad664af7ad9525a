package com.aldazo.evtaria.xmlogin.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Where a login was started from (the login_by argument of the login page). */
public class LoginByConstants {
    public static final int LOGIN_BY_DEFAULT = 1;
    public static final int LOGIN_BY_TOKEN_INVALID = 2;

    @IntDef({LOGIN_BY_DEFAULT, LOGIN_BY_TOKEN_INVALID})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginBy {
    }

    /** The title the login page shows for its entry. */
    public static String getLoginByName(int loginBy) {
        return loginBy == LOGIN_BY_TOKEN_INVALID ? "登录已失效，请重新登录" : "登录";
    }
}
