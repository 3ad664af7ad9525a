/*
 * Wraps StartDialog's layout inflate as an AspectJ AroundClosure so that LayoutInflaterAgent can
 * run it. The constructor stores the argument array in this order: dialog, inflater, boxed layout
 * id, root, join point. run ignores its own parameter, unpacks the stored array, unboxes the id
 * with Conversions.intValue and returns the view from StartDialog.doInflate.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class StartDialogInflateClosure extends AroundClosure {

    public StartDialogInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(98400);
        Object[] objArray = this.state;
        View view = StartDialog.doInflate(
                (StartDialog) objArray[0],
                (LayoutInflater) objArray[1],
                Conversions.intValue(objArray[2]),
                (ViewGroup) objArray[3],
                (JoinPoint) objArray[4]);
        AppMethodBeat.o(98400);
        return view;
    }
}
