/*
 * AspectJ around closure for a layout inflation. Its run method unpacks the saved state array and
 * calls BaseSmartHomeSkill.inflate_aroundBody0 with those values, returning the inflated view.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InflateAroundBodyClosure extends AroundClosure {
    public InflateAroundBodyClosure(Object[] state) {
        super(state);
    }
    public Object run(Object[] args) {
        // The state slots are fixed by position: skill, inflater, layout id, root, attach flag,
        // join point. The args parameter is not read.
        Object[] state = this.state;
        BaseSmartHomeSkill skill = (BaseSmartHomeSkill)state[0];
        LayoutInflater inflater = (LayoutInflater)state[1];
        int layoutId = ((Integer)state[2]).intValue();
        ViewGroup root = (ViewGroup)state[3];
        boolean attachToRoot = ((Boolean)state[4]).booleanValue();
        View view = BaseSmartHomeSkill.inflate_aroundBody0(skill, inflater, layoutId, root, attachToRoot, (JoinPoint)state[5]);
        return view;
    }
}
