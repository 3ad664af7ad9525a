/*
 * Supplies the top background color that picks the pull-header color.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

/**
 * 顶部背景色提供者，列表根据其背景色切换下拉刷新头部的颜色
 */
public interface BgColorProvider {
    public int getBgColor();
}
