/*
 * Wraps action-item inflation as an AspectJ around-closure. run ignores its argument and unpacks
 * the array captured at construction, in the order TitleBar2 builds it: title bar, inflater,
 * layout id, parent, attach flag, join point. It returns TitleBar2.inflateActionLayout's view.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemInflateClosure extends AroundClosure {
    public ItemInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(23428);
        Object[] args = this.state;
        View result = TitleBar2.inflateActionLayout((TitleBar2)args[0], (LayoutInflater)args[1], (Conversions.intValue(args[2])), (ViewGroup)args[3], (Conversions.booleanValue(args[4])), (JoinPoint)args[5]);
        AppMethodBeat.o(23428);
        return result;
    }
}
