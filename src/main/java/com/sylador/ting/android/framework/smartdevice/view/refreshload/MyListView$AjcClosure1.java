/*
 * AspectJ around closure for a LayoutInflater inflate call made from MyListView. The run method
 * unpacks the list view, inflater, resource id, root view and join point from the state array in
 * slot order 0 to 4. It then passes them to MyListView.inflate_aroundBody0 and returns the
 * inflated view.
 */
package com.sylador.ting.android.framework.smartdevice.view.refreshload;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MyListView$AjcClosure1 extends AroundClosure {

	public MyListView$AjcClosure1(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(45189);
		Object[] state = this.state;
		MyListView listView = (MyListView) state[0];
		LayoutInflater inflater = (LayoutInflater) state[1];
		// The resource id is stored as an Object in the state array, so Conversions.intValue
		// unboxes it back to a primitive int.
		int resource = Conversions.intValue(state[2]);
		ViewGroup root = (ViewGroup) state[3];
		JoinPoint joinPoint = (JoinPoint) state[4];
		View view = MyListView.inflate_aroundBody0(listView, inflater,
				resource, root, joinPoint);
		AppMethodBeat.o(45189);
		return view;
	}

}
