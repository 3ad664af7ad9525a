package com.aldazo.evtaria.xmlogin.fragment.base;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Ordinal lookup table for switches over {@link BaseFragment.LoadCompleteType}.
 */
/* package */
class LoadCompleteTypeSwitchMap {
    static final int[] $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType;

    static {
        AppMethodBeat.i(16613);
        // Sized by the enum's value count. Any slot not assigned below stays 0.
        $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType = new int[BaseFragment.LoadCompleteType.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only its own slot at 0. For example, NETWOEKERROR still maps to 1 and LOADING
            // to 4.
            $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType[BaseFragment.LoadCompleteType.NETWOEKERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType[BaseFragment.LoadCompleteType.NOCONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType[BaseFragment.LoadCompleteType.OK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType[BaseFragment.LoadCompleteType.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        AppMethodBeat.o(16613);
    }
}
