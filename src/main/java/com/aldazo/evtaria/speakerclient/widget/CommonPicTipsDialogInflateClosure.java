package com.aldazo.evtaria.speakerclient.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The inflate of CommonPicTipsDialog2's content run through the inflate aspect: state is dialog, inflater,
 * layout id, root, join point.
 */
public class CommonPicTipsDialogInflateClosure extends AroundClosure {
    public CommonPicTipsDialogInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CommonPicTipsDialog2.inflateContent((CommonPicTipsDialog2) state[0], (LayoutInflater) state[1],
                Conversions.intValue(state[2]), (ViewGroup) state[3], (JoinPoint) state[4]);
    }
}
