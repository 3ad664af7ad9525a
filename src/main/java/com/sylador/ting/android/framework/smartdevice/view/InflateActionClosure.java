/*
 * Around-closure that keeps the six arguments of a custom-layout inflate call in its state array
 * and, when run, unpacks and casts them to call TitleBar.doInflateAction, returning the view that
 * inflation produced.
 */
package com.sylador.ting.android.framework.smartdevice.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class InflateActionClosure extends AroundClosure {
    public InflateActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TitleBar.doInflateAction((TitleBar) state[0],(LayoutInflater) state[1],Conversions.intValue(state[2]),(ViewGroup)state[3],Conversions.booleanValue(state[4]),((JoinPoint) state[5]));
    }
}
