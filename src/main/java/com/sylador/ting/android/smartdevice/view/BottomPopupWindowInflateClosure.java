/*
 * Holds the arguments of the popup's inflate call; when the inflater agent runs it, it unpacks
 * them, calls BottomPopupWindow.inflateAroundBody and returns the inflated view.
 */
package com.sylador.ting.android.smartdevice.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BottomPopupWindowInflateClosure extends AroundClosure {

    public BottomPopupWindowInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(89583);
        // Reads the array stored at construction, not the run argument, so the slot order set in
        // BottomPopupWindow.init must match the casts below.
        Object[] state2 = this.state;
        View inflateAroundBody = BottomPopupWindow.inflateAroundBody((BottomPopupWindow) state2[0], (LayoutInflater) state2[1], Conversions.intValue(state2[2]), (ViewGroup) state2[3], (JoinPoint) state2[4]);
        AppMethodBeat.o(89583);
        return inflateAroundBody;
    }
}
