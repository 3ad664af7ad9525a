/*
 * Click listener that posts a StringHolder with a fixed user-agreement title to the default
 * EventBus, so any StringHolder subscriber receives it.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.view.View;

import com.aldazo.evtaria.xmlogin.model.StringHolder;

import org.greenrobot.eventbus.EventBus;

class UserAgreementClickListener implements View.OnClickListener {
    final XMLoginFragment fragment;

    UserAgreementClickListener(XMLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new StringHolder("小雅用户协议"));
    }
}
