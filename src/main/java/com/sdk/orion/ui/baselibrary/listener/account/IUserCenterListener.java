package com.sdk.orion.ui.baselibrary.listener.account;

/**
 * Implemented by the host app and registered through UserCenterManager.setUserCenterListener.
 */
public interface IUserCenterListener {
    /**
     * 获取用户 token
     */
    String getXmlyToken();

    /**
     * 获取用户 uid
     */
    String getXmlyUid();
}
