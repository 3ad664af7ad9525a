/*
 * Closure that lets the around advice run the air quality card's real inflation; run ignores its
 * argument and uses the state array that WeatherAirQualityViewHolder.inflate stored.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class WeatherAirQualityInflateAction extends AroundClosure
{
  public WeatherAirQualityInflateAction(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    AppMethodBeat.i(88998);
    Object[] state = this.state;
    // Slots 0 to 4 hold the inflater, boxed layout id, parent, boxed attach flag and join point,
    // unboxed in that order.
    View localView = WeatherAirQualityViewHolder.inflateItem((LayoutInflater)state[0], Conversions.intValue(state[1]), (ViewGroup)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
    AppMethodBeat.o(88998);
    return localView;
  }
}
