package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

// AspectJ closure that performs the woven LayoutInflater.inflate call of SecondaryClassificationAdapterProvider
public class SecondaryClassificationAdapterProviderClosure extends org.aspectj.runtime.internal.AroundClosure {
    public SecondaryClassificationAdapterProviderClosure(java.lang.Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        return com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SecondaryClassificationAdapterProvider.inflateItemView((com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SecondaryClassificationAdapterProvider) state[0], (android.view.LayoutInflater) state[1],
                org.aspectj.runtime.internal.Conversions.intValue(state[2]), (android.view.ViewGroup) state[3],
                org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
    }
}
