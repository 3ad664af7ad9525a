/*
 * Handles the response to a send-code request while holding the SMS fragment only through a weak
 * reference, so each method returns at once after the fragment has been collected. Success and
 * error both clear requestInFlight and, when the UI can update, cancel the loading dialog. Only
 * success refreshes the hint and starts the countdown.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * 弱回应callback
 */
class WeakResponseCallback implements ResultCallback {

    /**
     * ref
     */
    final WeakReference reference;

    /**
     * 弱回应callback
     * @param reference ref
     */
    WeakResponseCallback(WeakReference reference) {this.reference = reference;}

    public void handleResponse(@Nullable BaseResponse t) {
        AppMethodBeat.i(11613);
        // The referent is read once per call and cast; a cleared reference ends the call with no
        // state change.
        SmsVerificationCodeFragment fragment = (SmsVerificationCodeFragment) (reference.get());
        if (fragment == null) {
            AppMethodBeat.o(11613);
            return;
        }
        if (fragment.canUpdateUi()) {
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.cancel();
            }
        }
        // requestInFlight, the hint and the countdown are updated whether or not canUpdateUi is
        // true; only the dialog cancel is guarded.
        fragment.requestInFlight = false;
        fragment.updateCodeHint(1);
        fragment.startCountdown();
        AppMethodBeat.o(11613);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(11615);
        SmsVerificationCodeFragment fragment = (SmsVerificationCodeFragment) (reference.get());
        if (fragment == null) {
            AppMethodBeat.o(11615);
            return;
        }
        fragment.requestInFlight = false;
        if (fragment.canUpdateUi()) {
            fragment.showToast(message);
            if (fragment.loadingDialog != null) {
                fragment.loadingDialog.cancel();
            }
        }
        AppMethodBeat.o(11615);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(11617);
        handleResponse((BaseResponse) result);
        AppMethodBeat.o(11617);
    }

}
