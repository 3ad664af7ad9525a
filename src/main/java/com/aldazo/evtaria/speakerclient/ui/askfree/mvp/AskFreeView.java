package com.aldazo.evtaria.speakerclient.ui.askfree.mvp;

import androidx.annotation.StringRes;

import com.aldazo.evtaria.speakerclient.ui.base.BaseView2;

/**
 * 免唤醒设置页的View
 */

public abstract class AskFreeView extends BaseView2<AskFreePresenter> {
    /**
     * 设置开关状态
     *
     * @param on true则开关打开，false则关闭
     */
    public abstract void setSwitchState(boolean on);

    /**
     * 显示确认弹窗
     *
     * @param titleRes        标题字符串资源id
     * @param messageRes      正文字符串资源id
     */
    public abstract void showConfirmDialog(@StringRes final int titleRes, @StringRes final int messageRes);

    /**
     * 显示可被自动销毁的备注信息
     *
     * @param messageRes 备注内容字符串资源
     */
    public abstract void showMessage(@StringRes int messageRes);
}
