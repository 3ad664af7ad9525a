/*
 * Runs a deferred layout inflation for around advice: run ignores its argument and reads the
 * closure's stored state instead. It unboxes an inflater, a layout id, a parent, an attach flag
 * and a join point from slots 0 to 4 and passes them to HistoryCardViewFactory.inflateLayout.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HistoryCardInflateAction extends AroundClosure {

    public HistoryCardInflateAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(89046);
        Object[] state = this.state;
        View localView = HistoryCardViewFactory.inflateLayout(
                (LayoutInflater) state[0], Conversions.intValue(state[1]), (ViewGroup) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        AppMethodBeat.o(89046);
        return localView;
    }

}
