/*
 * AspectJ around closure that unpacks its captured state array and forwards it to
 * LoadingHelper2.inflateLayout. Slots 0 to 5 must hold, in order, the helper, the inflater, an
 * int, a ViewGroup, a boolean and the join point.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/** 织入布局加载调用时使用的 AspectJ 闭包 */
public class ViewInflateClosure extends AroundClosure {
    public ViewInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return LoadingHelper2.inflateLayout((LoadingHelper2) this.state[0], (LayoutInflater) this.state[1], Conversions.intValue(this.state[2]), (ViewGroup) this.state[3], Conversions.booleanValue(this.state[4]), (JoinPoint) this.state[5]);
    }
}
