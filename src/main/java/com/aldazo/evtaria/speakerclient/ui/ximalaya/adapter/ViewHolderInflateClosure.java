/*
 * Carries the arguments of one deferred LayoutInflater.inflate call from ViewHolder's constructor
 * and, when LayoutInflaterAgent's around advice runs it, performs that call through
 * ViewHolder.inflateView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ViewHolderInflateClosure extends AroundClosure {
    public ViewHolderInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(115709);
        Object targetObject = this.state[0];
        LayoutInflater target = (LayoutInflater) this.state[1];
        int resource = Conversions.intValue(this.state[2]);
        ViewGroup root = (ViewGroup) this.state[3];
        JoinPoint joinPoint = (JoinPoint) this.state[4];
        View view = ViewHolder.inflateView((ViewHolder) targetObject,target,resource,root,joinPoint);
        AppMethodBeat.o(115709);
        return view;
    }
}
