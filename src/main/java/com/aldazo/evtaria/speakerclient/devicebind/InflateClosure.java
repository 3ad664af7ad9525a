/*
 * Wraps the inflation of the privacy dialog's layout as an AspectJ around-closure: the state array
 * given at construction holds the dialog, inflater, boxed layout id, root and join point, and run
 * unpacks them in that order and hands them to PrivacyAgreementDialog.inflateView.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InflateClosure extends AroundClosure {
    public InflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(60684);
        Object[] closureState = this.state;

        View inflateView = PrivacyAgreementDialog.inflateView((PrivacyAgreementDialog) closureState[0], (LayoutInflater) closureState[1], Conversions.intValue(closureState[2]), (ViewGroup) closureState[3], (JoinPoint) closureState[4]);
        AppMethodBeat.o(60684);
        return inflateView;
    }
}
