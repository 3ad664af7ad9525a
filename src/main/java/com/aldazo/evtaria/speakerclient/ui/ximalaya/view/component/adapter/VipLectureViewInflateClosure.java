/*
 * Inflates a VIP lecture list item as the inner step of an around advice. The constructor stores
 * the argument array. run unpacks it by index as adapter, inflater, layout id, parent, attach flag
 * and join point. It then returns the view from
 * VIPXimaLectureHorizontalRecycleAdapter.inflateItemView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipLectureViewInflateClosure extends AroundClosure {

    public VipLectureViewInflateClosure( Object[] args ) {
        super( args );
    }

    @Override
    public Object run( Object[] args ) {
        AppMethodBeat.i( 124502 );
        // Values come from the state captured at construction, not from run's own args parameter.
        // Conversions turns the boxed layout id and flag back into int and boolean.
        Object[] state = ( Object[] )this.state;
        VIPXimaLectureHorizontalRecycleAdapter adapter = ( VIPXimaLectureHorizontalRecycleAdapter )state[ 0 ];
        LayoutInflater inflater = ( LayoutInflater )state[ 1 ];
        int layoutId = Conversions.intValue( state[ 2 ] );
        ViewGroup viewGroup = ( ViewGroup )state[ 3 ];
        boolean bind = Conversions.booleanValue( state[ 4 ] );
        JoinPoint joinPoint = ( JoinPoint )state[ 5 ];
        View view = VIPXimaLectureHorizontalRecycleAdapter.inflateItemView( adapter, inflater, layoutId, viewGroup, bind, joinPoint );
        AppMethodBeat.o( 124502 );
        return view;
    }
}
