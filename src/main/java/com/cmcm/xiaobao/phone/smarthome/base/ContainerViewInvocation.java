/*
 * AspectJ around-closure for AbstractLazyLoadFragment's inflate call. run reads six state slots in
 * a fixed order: fragment, LayoutInflater, layout id as int, parent, attach flag as boolean, and
 * join point. It passes them to inflate_aroundBody0, between AppMethodBeat.i and AppMethodBeat.o
 * with the same id, so the state array must be built in that slot order.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContainerViewInvocation extends AroundClosure {
        public ContainerViewInvocation(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] state) {
            Object ret = null;
            AppMethodBeat.i(14362);
            ret = AbstractLazyLoadFragment.inflate_aroundBody0((AbstractLazyLoadFragment) this.state[0]
                    , (LayoutInflater) this.state[1]
                    , Conversions.intValue(this.state[2])
                    , (ViewGroup) this.state[3]
                    , Conversions.booleanValue(this.state[4])
                    , (JoinPoint) this.state[5]);
            AppMethodBeat.o(14362);
            return ret;
        }
    }
