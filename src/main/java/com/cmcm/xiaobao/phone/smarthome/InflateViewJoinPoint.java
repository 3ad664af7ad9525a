/*
 * Around closure that the layout agent runs in place of the inflate call. It unpacks the state
 * array saved by EditNameGridViewAdapter.getView and forwards it to inflateItemView.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateViewJoinPoint extends AroundClosure {
  public InflateViewJoinPoint(Object[] states) {
    super(states);
  }

  @Override
  public Object run(Object[] temp) {
    AppMethodBeat.i(4929);
    Object[] state = this.state;
    // Indices 0 to 5 must match the packing order in getView; the run argument is ignored.
    View view = EditNameGridViewAdapter.inflateItemView(((EditNameGridViewAdapter) state[0]), ((LayoutInflater) state[1]), Conversions.intValue(state[2]), ((ViewGroup) state[3]), Conversions.booleanValue(state[4]), ((JoinPoint) state[5]));
    AppMethodBeat.o(4929);
    return view;
  }
}
