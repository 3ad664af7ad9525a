/*
 * Switches between two server environments in debug builds through a hidden gesture. clicked()
 * counts calls and returns true on the tenth call, provided no gap reaches two seconds.
 * showSelectDialog then offers a list, and the tapped position becomes the environment id. That
 * choice is saved through AccountManager on a background thread. When it differs from the cached
 * id, logging, OrionSwitchUtil and RetrofitMgr are refreshed on the main thread.
 */
package com.aldazo.evtaria.speakerclient.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.aldazo.evtaria.speakerclient.BuildConfig;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.subs.net.RetrofitMgr;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.BackgroundThread;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.OrionSwitchUtil;

/**
 * Debug
 */
public class DebugHelper {

    public static final int TYPE_RELEASE = 0;
    public static final int TYPE_YU_SHANG_XIAN = 1;

    /**
     * True when the build flag SPEAKER_ENV_ONLINE is false; it is public and not final, so other
     * code can change it at run time.
     */
    public static boolean DEBUG = !BuildConfig.SPEAKER_ENV_ONLINE;

    private static DebugHelper sInstance = null;

    private Handler mHandler = null;
    private int mClickTime = 0;
    /**
     * -1 means the id has not been loaded yet; getCurrentId fills it from storage on first use.
     */
    private int mCurrentId = -1;

    private DebugHelper() {
        // Bound to the main looper, so the click reset and the refresh posted by choosedId both
        // run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public synchronized static DebugHelper getInstance() {
        if (null == sInstance) {
            sInstance = new DebugHelper();
        }
        return sInstance;
    }

    private static final int MAX_CLICK_TIME = 10;

    private static final int RESET_TIME_LIMIT = 2000;
    private Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            resetClick();
        }
    };

    /**
     * 是否点击了足够的次数
     */
    public boolean clicked() {
        // Example: nine calls, each under 2000 ms apart, leave the count at 9, and a tenth call
        // returns true and zeros it. A pause of 2 seconds instead lets mResetRunnable zero the
        // count.
        mClickTime++;
        if (mClickTime >= MAX_CLICK_TIME) {
            mHandler.removeCallbacks(mResetRunnable);
            resetClick();
            return true;
        }
        // Each call below the limit moves the reset deadline 2000 ms past this call.
        mHandler.removeCallbacks(mResetRunnable);
        mHandler.postDelayed(mResetRunnable, RESET_TIME_LIMIT);
        return false;
    }

    private synchronized void choosedId(final int id) {
        // Saved on every pick, even an unchanged one, so storage always holds the last choice.
        AccountManager.saveDebugInt("key_debug_tag", id);
        // showSelectDialog calls getCurrentId before this can run, so the cache already holds the
        // saved id, and picking the active entry again skips the refresh.
        if (mCurrentId != id) {
            mCurrentId = id;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Id 0 is logged as the release environment and any other id as the
                    // pre-release one.
                    GrabLogUtils.write("Environment switching:switch to " + (id == 0 ? "releaseEnv" : "prenv"));
                    OrionSwitchUtil.init(true);
                    RetrofitMgr.getIns().freshWhenChange();
                }
            });
        }
        mCurrentId = id;
    }

    public synchronized int getCurrentId() {
        // Loaded lazily; a stored value of -1 would make every call read storage again.
        if (-1 == mCurrentId) {
            mCurrentId = AccountManager.getDebugInt("key_debug_tag");
        }
        return mCurrentId;
    }

    public boolean isCurrentYuShangXian() {
        return getCurrentId() == TYPE_YU_SHANG_XIAN;
    }

    public void showSelectDialog(Activity mActivity) {

        // No dialog is built for a missing or finishing activity, since it could not show a
        // window.
        if (null == mActivity || mActivity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.debug_mode_title)
                .setIcon(R.mipmap.ic_launcher)
                .setSingleChoiceItems(R.array.debug_id, getCurrentId(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Saving runs off the UI thread, and the dialog closes at once without
                        // waiting for it.
                        BackgroundThread.postTask(new Runnable() {
                            @Override
                            public void run() {
                                choosedId(which);
                            }
                        });
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void resetClick() {
        mClickTime = 0;
    }


}
