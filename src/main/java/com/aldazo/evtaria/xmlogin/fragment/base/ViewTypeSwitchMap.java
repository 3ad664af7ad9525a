package com.aldazo.evtaria.xmlogin.fragment.base;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Ordinal lookup tables for switches over {@link BaseFragment.LoadCompleteType}
 * and {@link BaseFragment.LoadingViewShowType}.
 */
/* package */
class ViewTypeSwitchMap {
    static final int[] $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType;
    static final int[] $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadingViewShowType;

    static {
        AppMethodBeat.i(16855);
        // Sized by the enum's value count. Unassigned slots stay 0.
        $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadCompleteType = new int[BaseFragment.LoadCompleteType.values().length];
        try {
            // Each entry has its own try, so one constant missing at run time only leaves its own
            // slot at 0. The rest of the table still fills: NETWOEKERROR 1, NOCONTENT 2, OK 3,
            // LOADING 4.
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
        // The second table uses its own numbering from 1. Wherever SHOW and HIDE sit in the enum,
        // their slots read back 1 and 2.
        $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadingViewShowType = new int[BaseFragment.LoadingViewShowType.values().length];
        try {
            // Guarded the same way as the first table, so a missing SHOW still leaves HIDE mapped
            // to 2.
            $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadingViewShowType[BaseFragment.LoadingViewShowType.SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$orion$evtaria$xmlogin$fragment$base$BaseFragment$LoadingViewShowType[BaseFragment.LoadingViewShowType.HIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        AppMethodBeat.o(16855);
    }
}
