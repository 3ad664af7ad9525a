/*
 * Around closure that finishes a captured menu-view inflation by passing its stored state to
 * SlidingMenu.inflateMenuView.
 */
package com.aldazo.evtaria.speakerclient.widget.slidingmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CreateMenuViewClosure extends org.aspectj.runtime.internal.AroundClosure {
    public CreateMenuViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(130008);
        Object[] state = this.state;
        // Slot order is fixed: menu, inflater, boxed int unboxed by Conversions.intValue, parent,
        // a_2; run reads the constructor's state, not its own args.
        View view = SlidingMenu.inflateMenuView((SlidingMenu) state[0], (LayoutInflater) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), (ViewGroup) state[3], (org.aspectj.lang.a_2) state[4]);
        AppMethodBeat.o(130008);
        return view;
    }
}
