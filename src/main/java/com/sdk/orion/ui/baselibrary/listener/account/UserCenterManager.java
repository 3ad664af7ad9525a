/*
 * Holds one process-wide UserCenterManager, obtained through the Singleton helper's get, which
 * stores the IUserCenterListener the host supplies so other code can read the token and uid
 * through it. The listener stays null until setUserCenterListener is called, so callers of
 * getUserCenterListener must handle null.
 */
package com.sdk.orion.ui.baselibrary.listener.account;

import androidx.annotation.NonNull;

import com.sdk.orion.ui.baselibrary.utils.Singleton;

/**
 * @Description 获取 基本设备信息 例如：uid、token...
 */
public class UserCenterManager {

    public static final String TAG = "IUserCenterListener";

    private static Singleton<UserCenterManager> INSTANCE = new Singleton<UserCenterManager>() {
        @Override
        protected UserCenterManager create() {
            return createManager();
        }

        protected UserCenterManager createManager() {
            return new UserCenterManager();
        }
    };

    /**
     * 全局获取单例
     */
    public static UserCenterManager getIns() {
        return INSTANCE.get();
    }

    private IUserCenterListener mUserCenterListener;

    public IUserCenterListener getUserCenterListener() {
        return mUserCenterListener;
    }

    public void setUserCenterListener(@NonNull IUserCenterListener userCenterListener) {
        this.mUserCenterListener = userCenterListener;
    }

}
