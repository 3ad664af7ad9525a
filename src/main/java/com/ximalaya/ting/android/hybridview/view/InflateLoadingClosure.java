/*
 * AspectJ around-closure that performs the layout inflation for LottieLoadingView's
 * context-and-flag constructor. The state array holds the view, the inflater, the boxed layout id,
 * the parent, the boxed attach flag and the join point, in that order. run unboxes them and calls
 * inflateLoadingLayout.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateLoadingClosure extends AroundClosure {
   public InflateLoadingClosure(Object[] reference) {
      super(reference);
   }

   @Override
   public Object run(Object[] paramArrayOfObject) {
      AppMethodBeat.i(44410);
      Object[] state = this.state;
      View view = LottieLoadingView.inflateLoadingLayout((LottieLoadingView)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
      AppMethodBeat.o(44410);
      return view;
   }
}
