/*
 * Raw-typed Singleton subclass that builds the InitManager for InitManager's static holder.
 * create() delegates to createInitManager, which a subclass can override to supply a different
 * InitManager; each call to either method constructs a new object.
 */
package com.aldazo.evtaria.speakerclient;

import com.sdk.orion.ui.baselibrary.utils.Singleton;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ManagerSingletonFactory extends Singleton {

    ManagerSingletonFactory() {
    }

    @Override
    protected Object create() {
        AppMethodBeat.i(53628);
        InitManager initManager = createInitManager();
        AppMethodBeat.o(53628);
        return initManager;
    }

    protected InitManager createInitManager(){
        AppMethodBeat.i(53626);
        InitManager initManager = new InitManager();
        AppMethodBeat.o(53626);
        return initManager;
    }

}
