package com.sdk.orion.lib.history.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the header's inflate with arguments taken from the state array in the order initView stores
 * them. Entries 2 and 4 are turned back into the int layout id and the boolean flag.
 */
public class OrionHistoryRefreshHeader$AjcClosure1 extends a_2 {
   public OrionHistoryRefreshHeader$AjcClosure1(Object[] closureState) {
      super(closureState);
   }

   @Override
   public Object run(Object[] args) {
      AppMethodBeat.i(63438);
      Object[] closureState = this.state;
      View view = OrionHistoryRefreshHeader.inflateView((OrionHistoryRefreshHeader)closureState[0], (LayoutInflater)closureState[1], b_2.b(closureState[2]), (ViewGroup)closureState[3], b_2.a(closureState[4]), (JoinPoint)closureState[5]);
      AppMethodBeat.o(63438);
      return view;
   }
}
