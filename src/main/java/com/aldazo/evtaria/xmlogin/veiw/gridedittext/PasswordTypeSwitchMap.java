/*
 * Maps each PasswordType ordinal to a fixed case number so an int switch can branch on the type.
 * TEXT is 1, TEXTVISIBLE 2 and TEXTWEB 3; any other constant stays 0.
 */
package com.aldazo.evtaria.xmlogin.veiw.gridedittext;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PasswordTypeSwitchMap {
    static final int[] $SwitchMap$com$orion$evtaria$xmlogin$veiw$gridedittext$PasswordType;

    static {
        AppMethodBeat.i(31950);
        $SwitchMap$com$orion$evtaria$xmlogin$veiw$gridedittext$PasswordType = new int[PasswordType.values().length];
        // Catching NoSuchFieldError leaves a slot at 0 if that constant is absent at run time,
        // instead of failing class initialisation.
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$veiw$gridedittext$PasswordType[PasswordType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$veiw$gridedittext$PasswordType[PasswordType.TEXTVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$veiw$gridedittext$PasswordType[PasswordType.TEXTWEB.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        AppMethodBeat.o(31950);
    }
}
