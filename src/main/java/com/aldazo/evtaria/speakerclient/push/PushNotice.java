/*
 * Pairs a notice id with the notice data bean from a push notification.
 */
package com.aldazo.evtaria.speakerclient.push;

import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;

public class PushNotice {
    public String noticeId;
    public PushNotificationBean.DataBean.NoticeDataBean noticeData;
}
