/*
 * Closure that lets the around advice run the order card's real inflation; run ignores its
 * argument and uses the state array that HistoryVoiceRegistryViewHolder.inflate stored.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VoiceRegistryInflateAction extends AroundClosure
{
  public VoiceRegistryInflateAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    AppMethodBeat.i(88938);
    Object[] state = this.state;
    // Slots 0 to 4 hold the inflater, boxed layout id, parent, boxed attach flag and join point,
    // unboxed in that order.
    View localView = HistoryVoiceRegistryViewHolder.inflateItem((LayoutInflater)state[0], Conversions.intValue(state[1]), (ViewGroup)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
    AppMethodBeat.o(88938);
    return localView;
  }
}
