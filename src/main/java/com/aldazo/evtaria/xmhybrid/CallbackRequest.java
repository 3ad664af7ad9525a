/*
 * Packs a kind code, a ValueCallback<Object> and an int request code into one holder whose getters
 * hand the three values back as stored. createFirst and createSecond set the kind to TYPE_FIRST or
 * TYPE_SECOND and pass through create to the constructor. Each factory opens an AppMethodBeat.i
 * call and closes it with AppMethodBeat.o, using the same number, before it returns.
 */
package com.aldazo.evtaria.xmhybrid;

import com.tencent.smtt.sdk.ValueCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CallbackRequest {
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    ValueCallback<Object> callback;
    int requestCode;
    int kind;

    /**
     * Stores each argument as given, with no checks, so kind may be any int and callback may be
     * null. Only the two named factories restrict kind to the type constants.
     */
    public CallbackRequest(int kind, ValueCallback<Object> callback, int requestCode) {
        this.kind = kind;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public static CallbackRequest create(int kind, ValueCallback<Object> callback, int requestCode) {
        AppMethodBeat.i(90857);
        CallbackRequest callbackRequest = new CallbackRequest(kind, callback, requestCode);
        AppMethodBeat.o(90857);
        return callbackRequest;
    }

    public static CallbackRequest createFirst(ValueCallback<Object> callback, int requestCode) {
        AppMethodBeat.i(90858);
        CallbackRequest create = create(TYPE_FIRST, callback, requestCode);
        AppMethodBeat.o(90858);
        return create;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public static CallbackRequest createSecond(ValueCallback<Object> callback, int requestCode) {
        AppMethodBeat.i(90859);
        CallbackRequest create = create(TYPE_SECOND, callback, requestCode);
        AppMethodBeat.o(90859);
        return create;
    }

    public ValueCallback<Object> getCallback() {
        return this.callback;
    }

    public int getKind() {
        return this.kind;
    }
}
