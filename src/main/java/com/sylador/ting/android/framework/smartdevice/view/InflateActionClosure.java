package com.sylador.ting.android.framework.smartdevice.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

public class InflateActionClosure extends a_2 {
    public InflateActionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TitleBar.doInflateAction((TitleBar) state[0],(LayoutInflater) state[1],b_2.b(state[2]),(ViewGroup)state[3],b_2.a(state[4]),((JoinPoint) state[5]));
    }
}
