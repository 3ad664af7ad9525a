/*
 * Closure holding the arguments of ListInfoView's inflate call, so the around advice can proceed
 * with them. run ignores its args parameter, unpacks the constructor's state array and returns the
 * view from ListInfoView.inflateLayout.
 */
package com.aldazo.evtaria.speakerclient.widget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ListInfoViewInvocation extends AroundClosure {

    public ListInfoViewInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(129417);
        Object[] state = this.state;
        {
            // Indices follow the array built in ListInfoView.inflateContent; the layout id and the
            // attach flag arrive boxed and are unboxed by Conversions.
            ListInfoView infoView = (ListInfoView) state[0];
            LayoutInflater li = (LayoutInflater) state[1];
            int resource = Conversions.intValue(state[2]);
            ViewGroup root = (ViewGroup) state[3];
            boolean attachToRoot = Conversions.booleanValue(state[4]);
            JoinPoint thisJoinPoint = (JoinPoint) state[5];
            View result = ListInfoView.inflateLayout(infoView, li, resource, root, attachToRoot, thisJoinPoint);
            AppMethodBeat.o(129417);
            return result;
        }
    }
}
