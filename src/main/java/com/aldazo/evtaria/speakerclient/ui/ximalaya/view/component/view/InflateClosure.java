package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

// AspectJ closure that performs the woven LayoutInflater.inflate call of BannerView
public class InflateClosure extends org.aspectj.runtime.internal.AroundClosure {
    public InflateClosure(java.lang.Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        return com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView.inflateView((com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView) state[0], (android.view.LayoutInflater) state[1],
                org.aspectj.runtime.internal.Conversions.intValue(state[2]), (android.view.ViewGroup) state[3],
                org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
    }
}
