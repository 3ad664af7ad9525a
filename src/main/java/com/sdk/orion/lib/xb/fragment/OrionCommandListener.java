package com.sdk.orion.lib.xb.fragment;

import com.sdk.orion.bean.CommandBean;

/**
 * 指令界面回调
 */
public interface OrionCommandListener extends com.sdk.orion.lib.command.fragment.OrionCommandListener {

    /**
     * 数据为空时回调
     */
    void dataEmpty();

    void onCollectedSuccess();

    /**
     * 添加指令
     * @param commandNum 指令编号
     * @param commandBean 指令信息
     */
    void addCommand(int commandNum, CommandBean commandBean);
}
