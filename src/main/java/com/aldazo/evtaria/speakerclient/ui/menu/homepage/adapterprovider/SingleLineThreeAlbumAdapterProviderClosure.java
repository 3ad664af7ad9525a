package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

// AspectJ closure that performs the woven LayoutInflater.inflate call of SingleLineThreeAlbumAdapterProvider
public class SingleLineThreeAlbumAdapterProviderClosure extends org.aspectj.runtime.internal.AroundClosure {
    public SingleLineThreeAlbumAdapterProviderClosure(java.lang.Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        return com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SingleLineThreeAlbumAdapterProvider.inflateItemView((com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SingleLineThreeAlbumAdapterProvider) state[0], (android.view.LayoutInflater) state[1],
                org.aspectj.runtime.internal.Conversions.intValue(state[2]), (android.view.ViewGroup) state[3],
                org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
    }
}
