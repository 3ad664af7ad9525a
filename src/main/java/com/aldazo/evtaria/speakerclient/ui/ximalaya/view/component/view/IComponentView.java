package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

/** A banner floor that its page shows/hides and whose carousel it starts and stops. */
public interface IComponentView {
    void setShowing(boolean showing);

    void startAutoScroll();

    void stopAutoScroll();
}
