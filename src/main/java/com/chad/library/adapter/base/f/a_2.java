package com.chad.library.adapter.base.f;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that replays a wrapped inflate call from the argument array it was created with.
 */
public class a_2 extends AroundClosure {
    public a_2(Object[] ajcArguments) {
        super(ajcArguments);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(74585);
        Object[] objArr = this.state;
        // Slot order is fixed: 0 inflater, 1 layout id, 2 parent, 3 attach flag, 4 join point. It
        // must match the array built by the caller.
        View inflate = b_2.a((LayoutInflater) objArr[0], Conversions.intValue(objArr[1]), (ViewGroup) objArr[2], Conversions.booleanValue(objArr[3]), (JoinPoint) objArr[4]);
        AppMethodBeat.o(74585);
        return inflate;
    }
}
