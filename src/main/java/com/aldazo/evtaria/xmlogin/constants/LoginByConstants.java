package com.aldazo.evtaria.xmlogin.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Where a login was started from (the login_by argument of the login page). */
public class LoginByConstants {
    /** Every login the tree starts (the splash's, the expired session's) and the login page's default. */
    public static final int LOGIN_BY_DEFAULT = 2;

    @IntDef({LOGIN_BY_DEFAULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginBy {
    }

    /** The title the login page shows for its entry. */
    public static String getLoginByName(int loginBy) {
        return "登录";
    }
}
