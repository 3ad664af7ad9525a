/*
 * Supplies the EncryptManager for EncryptManager.getInstance by plugging into LazyValue: create
 * delegates to createInstance, which calls the package-private constructor. Because createInstance
 * is protected, a subclass can supply a different instance.
 */
package com.cmcm.xiaobao.phone.smarthome.security;

import app.support.LazyValue;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class EncryptManagerFactory extends LazyValue<EncryptManager> {
    @Override
    protected EncryptManager create() {
        AppMethodBeat.i(23100);
        EncryptManager encryptManager = createInstance();
        AppMethodBeat.o(23100);
        return encryptManager;
    }

    protected EncryptManager createInstance() {
        AppMethodBeat.i(23097);
        EncryptManager encryptManager = new EncryptManager();
        AppMethodBeat.o(23097);
        return encryptManager;
    }
}
