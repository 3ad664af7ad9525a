package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that the click aspect runs for BleConnectActivity.onClick: state holds the activity, the view and the
 * join point, in handleClick's parameter order.
 */
public class BleConnectClickClosure extends AroundClosure {
    public BleConnectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BleConnectActivity.handleClick((BleConnectActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
