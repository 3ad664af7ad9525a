package com.sdk.orion.ui.baselibrary.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

public class InflateClosure extends a_2 {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(56193);
        Object[] state = this.state;
        // Unpacks the array in the order onCreateView built it. Slots 2 and 4 become doInflate's
        // int and boolean.
        View view_ = BaseFragmentLib.doInflate((BaseFragmentLib)state[0], (LayoutInflater)state[1], b_2.b(state[2]), (ViewGroup)state[3], b_2.a(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(56193);
        return view_;
    }
}
