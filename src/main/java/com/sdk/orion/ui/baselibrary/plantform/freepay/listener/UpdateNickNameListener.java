/*
 * Declares one callback that hands the implementer a nickname string.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

/**
 * 音箱端昵称更新listener，用于回调音箱客户端昵称数据
 */

public interface UpdateNickNameListener {
    void updateNickName(String nickName);
}
