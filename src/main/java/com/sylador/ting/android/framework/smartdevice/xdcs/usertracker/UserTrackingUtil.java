/*
 * Keeps one shared instance that stores the time of the first check in shared preferences and
 * reports whether that moment lies within the last 48 hours. The first call made while an
 * application instance exists saves the current time and counts as new. Without an application
 * instance the answer is false.
 */
package com.sylador.ting.android.framework.smartdevice.xdcs.usertracker;

import android.app.Application;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 记录首次埋点时间，用于判断是否为48小时内的新用户
 */
public class UserTrackingUtil {
    private static volatile UserTrackingUtil instance;
    private static final int COUNT_GAP = ConstantsOpenSdk.isDebug ? 1 : 10;
    private static final long TIME_GAP = 10 * 60 * 1000L;  //10分钟
    private static final String FIRST_RECORD_TIME_KEY = "first_record_time_key";
    private long lastTimeStamp;

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static UserTrackingUtil getInstance() {
        AppMethodBeat.i(49689);
        if (instance == null) {
            synchronized (UserTrackingUtil.class) {
                if (instance == null) {
                    instance = new UserTrackingUtil();
                }
            }
        }
        UserTrackingUtil result = instance;
        AppMethodBeat.o(49689);
        return result;
    }

    /**
     * 查询第一次数据是否过了48小时以内
     * @return 是否新用户48小时以内
     */
    private boolean isNewUserIn48H() {
        AppMethodBeat.i(49693);
        Application app = BaseApplication.mAppInstance;
        if (app == null) {
            AppMethodBeat.o(49693);
            return false;
        }
        BaseSharedPreferencesUtil syS = SharedPreferencesUtil.getInstance(app);
        long value = syS.getLong(FIRST_RECORD_TIME_KEY);
        // A stored value of zero or below counts as never recorded, so the current time is saved
        // and the user is treated as new.
        if (value <=0 ) {
            syS.saveLong(FIRST_RECORD_TIME_KEY, System.currentTimeMillis());
            AppMethodBeat.o(49693);
            return true;
        }
        // 2*24*60*60*1000 is 172,800,000 ms, and a gap of exactly 48 hours still counts as new.
        boolean flag = System.currentTimeMillis() - value <= 2 * 24 * 60 * 60 * 1000L;
        AppMethodBeat.o(49693);
        return flag;
    }
}
