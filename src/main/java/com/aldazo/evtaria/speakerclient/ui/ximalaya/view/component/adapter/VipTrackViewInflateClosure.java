/*
 * Inflates a VIP track list item as the inner step of an around advice. The constructor stores the
 * argument array. run unpacks it as adapter, inflater, layout id, parent, attach flag and join
 * point, then returns the view from VIPTrackChangeBatchRecycleAdapter.inflateItemView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipTrackViewInflateClosure extends AroundClosure {
    public VipTrackViewInflateClosure( Object[] args ) {
        super( args );
    }

    @Override
	public Object run( Object[] args ) {
        AppMethodBeat.i( 124474 );
        // The state array must hold these six entries in this order. A wrong type makes a cast
        // throw ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
        Object[] state = ( Object[] )this.state;
        VIPTrackChangeBatchRecycleAdapter adapter = ( VIPTrackChangeBatchRecycleAdapter )state[ 0 ];
        LayoutInflater inflater = ( LayoutInflater )state[ 1 ];
        int layoutId = Conversions.intValue( state[ 2 ] );
        ViewGroup viewGroup = ( ViewGroup )state[ 3 ];
        boolean bind = Conversions.booleanValue( state[ 4 ] );
        JoinPoint joinPoint = ( JoinPoint )state[ 5 ];
        View view = VIPTrackChangeBatchRecycleAdapter.inflateItemView( adapter, inflater, layoutId, viewGroup, bind, joinPoint );
        AppMethodBeat.o( 124474 );
        return view;
    }
}
