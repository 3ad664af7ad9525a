package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

/**
 * @Description: 开通会员事件
 */

public class BecomeVipEvent {

}
