/*
 * Closure that holds the arguments of one LayoutInflater.inflate call so the aspect around it can
 * run the call later. run unpacks the state array in the order BaseViewBinder.bindView fills it.
 */
package com.sdk.orion.ui.baselibrary.widget.banner;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BaseViewBinder$AjcClosure1 extends AroundClosure {
  public BaseViewBinder$AjcClosure1(Object[] args) { super(args);     }
  
  @Override
  public java.lang.Object run(Object[] args) {
    AppMethodBeat.i(93458);
    Object[] state = this.state;
    // The layout id is stored boxed in state[2], so Conversions.intValue unboxes it before the
    // call.
    android.view.View inflate_aroundBody0 = BaseViewBinder.inflate_aroundBody0((BaseViewBinder) state[0], (android.view.LayoutInflater) state[1], Conversions.intValue(state[2]), (android.view.ViewGroup) state[3], (JoinPoint) state[4]);
    AppMethodBeat.o(93458);
    return inflate_aroundBody0;
  }
}
