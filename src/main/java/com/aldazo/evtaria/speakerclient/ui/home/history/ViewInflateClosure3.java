package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

/**
 * Variant whose first stored argument is the holder instance, followed by inflater, layout id,
 * parent, attachToRoot and join point. All of them are passed on to inflateItemAdvised.
 */
public class ViewInflateClosure3 extends a_2 {
    public ViewInflateClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(87496);
        Object[] args = this.state;
        View view = ImageTextButtonViewHolder.inflateItemAdvised((ImageTextButtonViewHolder)args[0], (LayoutInflater)args[1], b_2.b(args[2]), (ViewGroup)args[3], b_2.a(args[4]), (JoinPoint)args[5]);
        AppMethodBeat.o(87496);
        return view;
    }
}
