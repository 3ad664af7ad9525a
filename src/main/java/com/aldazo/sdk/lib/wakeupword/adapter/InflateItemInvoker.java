/*
 * Supplies the proceed step for the layout inflater aspect's around advice. run unpacks the
 * captured state array, calls WakeWordListsAdapter.inflateItemView and returns the inflated View.
 */
package com.aldazo.sdk.lib.wakeupword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

 public class InflateItemInvoker extends AroundClosure {
    public InflateItemInvoker(Object[] args) { super(args); }
    
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(39940);
        Object[] state = this.state;
        
        View proceed;
        // The state order must match the array built in onCreateContentView: adapter, inflater,
        // boxed layout id, parent, boxed attach flag, join point.
        proceed = (View) WakeWordListsAdapter.inflateItemView((WakeWordListsAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(39940);
        return proceed;
    }
}
