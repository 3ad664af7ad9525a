package com.aldazo.evtaria.speakerclient.ui.bleconnect.style;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One colour style of the nano speaker, with the Lottie guide animation (an asset file) that shows how
 * to put that model into setup mode.
 */
public class NanoStyle {
    private final String name;
    private final String guideAnimAsset;

    public NanoStyle(String name, String guideAnimAsset) {
        this.name = name;
        this.guideAnimAsset = guideAnimAsset;
    }

    public String getName() {
        return name;
    }

    public void setGuideAnim(LottieAnimationView view) {
        view.setAnimation(guideAnimAsset);
        view.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        view.playAnimation();
    }
}
