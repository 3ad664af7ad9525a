/*
 * Closure that performs the footer's real layout inflation when an around advice proceeds. run
 * ignores its args parameter, unpacks the state array given to the constructor, passes it to
 * BaseListViewFooter.inflateLayout and returns the view it gets back.
 */
package com.aldazo.evtaria.speakerclient.widget.footlistview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FooterViewInvocation extends AroundClosure {

    public FooterViewInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(129337);
        Object[] state = this.state;
        {
            // The state order is footer, inflater, boxed layout id, root, join point; whoever
            // builds the array must use this order or the casts fail.
            BaseListViewFooter footer = (BaseListViewFooter) state[0];
            LayoutInflater li = (LayoutInflater) state[1];
            int resource = Conversions.intValue(state[2]);
            ViewGroup root = (ViewGroup) state[3];
            JoinPoint thisJoinPoint = (JoinPoint) state[4];
            View result = BaseListViewFooter.inflateLayout(footer, li, resource, root, thisJoinPoint);
            AppMethodBeat.o(129337);
            return result;
        }
    }
}
