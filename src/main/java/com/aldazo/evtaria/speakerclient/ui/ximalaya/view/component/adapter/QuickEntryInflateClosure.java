package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

// AspectJ closure that performs the woven LayoutInflater.inflate call of QuickEntryAdapter
public class QuickEntryInflateClosure extends org.aspectj.runtime.internal.AroundClosure {
    public QuickEntryInflateClosure(java.lang.Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        return com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.QuickEntryAdapter.inflateItemView((com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.QuickEntryAdapter) state[0], (android.view.LayoutInflater) state[1],
                org.aspectj.runtime.internal.Conversions.intValue(state[2]), (android.view.ViewGroup) state[3],
                org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
    }
}
