/*
 * Supplies the proceed step for the inflater aspect's around advice on WakeWordPinyinListAdapter.
 * run unpacks the captured state, calls its inflateItem and returns the View.
 */
package com.aldazo.sdk.lib.wakeupword.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

 public class PinyinInflateInvoker extends AroundClosure {
    public PinyinInflateInvoker(Object[] args) { super(args); }
    
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(42368);
        Object[] state = this.state;
        
        View proceed;
        // There are five state slots and no attach flag: adapter, inflater, boxed layout id,
        // parent, join point. The order must match the order the state was packed in.
        proceed = (View) WakeWordPinyinListAdapter.inflateItem((WakeWordPinyinListAdapter) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
        AppMethodBeat.o(42368);
        return proceed;
    }
}
