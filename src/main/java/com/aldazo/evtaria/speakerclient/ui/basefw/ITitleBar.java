package com.aldazo.evtaria.speakerclient.ui.basefw;

/**
 * 接口类，定义设置标题栏的方法。
 */
interface ITitleBar
{
    /**
     * 设置标题名称
     */
    void setTitleBar(String titleName);
}
