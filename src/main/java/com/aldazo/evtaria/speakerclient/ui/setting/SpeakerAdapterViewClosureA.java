package com.aldazo.evtaria.speakerclient.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SpeakerAdapterViewClosureA extends AroundClosure {
    public SpeakerAdapterViewClosureA(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(109317);
        Object[] state = this.state;
        View view = SpeakerListAdapter.inflateItemView((SpeakerListAdapter)state[0], (LayoutInflater)state[1], b_2.b(state[2]), (ViewGroup)state[3], b_2.a(state[4]), (JoinPoint)state[5]);
        AppMethodBeat.o(109317);
        return view;
    }
}
