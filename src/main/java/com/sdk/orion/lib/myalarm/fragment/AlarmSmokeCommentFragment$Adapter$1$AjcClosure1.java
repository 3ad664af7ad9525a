/*
 * An AspectJ around-closure for a click callback. The constructor keeps the call's arguments in
 * the inherited state array, and run casts them back and forwards them to onClick_aroundBody0.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlarmSmokeCommentFragment$Adapter$1$AjcClosure1 extends AroundClosure {
    public AlarmSmokeCommentFragment$Adapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(5593);
        Object[] state = this.state;
        // The slot order is fixed: 0 is the enclosing handler, 1 the clicked View, 2 the
        // JoinPoint. The return value is always null because the wrapped click method returns
        // nothing.
        AlarmSmokeCommentFragment$Adapter$1.onClick_aroundBody0((AlarmSmokeCommentFragment$Adapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(5593);
        return null;
    }
}
