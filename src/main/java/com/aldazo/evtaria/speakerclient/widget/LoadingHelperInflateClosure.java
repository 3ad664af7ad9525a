/*
 * Holds the arguments of LoadingHelper2's inflate call and, when run, performs it through
 * LoadingHelper2.inflateLayout.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class LoadingHelperInflateClosure extends AroundClosure
{
  public LoadingHelperInflateClosure(Object[] args)
  {
    super(args);
  }

  /**
   * Uses the captured state, not args. The slots must match the array built in attachView: helper,
   * inflater, boxed layout id, root, boxed attach flag, join point.
   */
  @Override
  public Object run(Object[] args)
  {
    AppMethodBeat.i(128083);
    Object[] state = this.state;
    View view = LoadingHelper2.inflateLayout((LoadingHelper2)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
    AppMethodBeat.o(128083);
    return view;
  }
}
