package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

/**
 * 类用途：内部类ViewHolder来复用控件
 */
public class BaseVIewHolder {
}
