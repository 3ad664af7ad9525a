/*
 * Declares two setup hooks, one for data and one for UI, for implementers to fill in.
 */
package com.aldazo.evtaria.speakerclient.ui.basefw;

/**
 * 接口类：管理初始化方法
 */
interface IInit {
    void initData();

    void initUI();
}
