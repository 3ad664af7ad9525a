/*
 * Holds the arguments of a LayoutInflater.inflate call made for HomeRefreshHeader and, when run,
 * performs it through HomeRefreshHeader.inflateHeaderView.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class HomeRefreshHeaderInflateClosure extends AroundClosure
{
  public HomeRefreshHeaderInflateClosure(Object[] args)
  {
    super(args);
  }

  /**
   * Reads the captured state, not its args. The six slots must be header, inflater, boxed layout
   * id, root, boxed attach flag and join point, in that order.
   */
  @Override
  public Object run(Object[] args)
  {
    AppMethodBeat.i(128034);
    Object[] state = this.state;
    View view = HomeRefreshHeader.inflateHeaderView((HomeRefreshHeader)state[0], (LayoutInflater)state[1], Conversions.intValue(state[2]), (ViewGroup)state[3], Conversions.booleanValue(state[4]), (JoinPoint)state[5]);
    AppMethodBeat.o(128034);
    return view;
  }
}
