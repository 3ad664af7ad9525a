/*
 * Carries the arguments of one inflate call and, when run, passes them to
 * OrionHistoryRefreshHeader.inflateView and returns the inflated view. The state is read by index,
 * so its order must match the array built in OrionHistoryRefreshHeader.initView: header, inflater,
 * layout id, root, attach flag, join point.
 */
package com.sdk.orion.lib.history.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class OrionHistoryRefreshHeader$AjcClosure1 extends AroundClosure {
   public OrionHistoryRefreshHeader$AjcClosure1(Object[] closureState) {
      super(closureState);
   }

   @Override
   public Object run(Object[] args) {
      AppMethodBeat.i(63438);
      Object[] closureState = this.state;
      // Conversions turns the boxed id and flag back into int and boolean; the args parameter is
      // not used.
      View view = OrionHistoryRefreshHeader.inflateView((OrionHistoryRefreshHeader)closureState[0], (LayoutInflater)closureState[1], Conversions.intValue(closureState[2]), (ViewGroup)closureState[3], Conversions.booleanValue(closureState[4]), (JoinPoint)closureState[5]);
      AppMethodBeat.o(63438);
      return view;
   }
}
