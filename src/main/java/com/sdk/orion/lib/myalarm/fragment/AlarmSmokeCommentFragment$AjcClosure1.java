/*
 * An AspectJ around-closure for an item-click callback. run takes the six arguments saved in state
 * and passes them on to onItemClick_aroundBody0.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AlarmSmokeCommentFragment$AjcClosure1 extends AroundClosure {
    public AlarmSmokeCommentFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(13964);
        Object[] state = this.state;
        // Slots 3 and 4 hold the position and id as boxed objects. Conversions.intValue and
        // longValue turn them back into the int and long that the wrapped method expects.
        AlarmSmokeCommentFragment.onItemClick_aroundBody0((AlarmSmokeCommentFragment) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(13964);
        return null;
    }
}
