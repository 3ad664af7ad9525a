package com.aldazo.evtaria.speakerclient.widget.rotateimage;

/**
 * A view which implements this interface is able to be rotated without having
 * to be re-layouted.
 */
public interface Rotatable {
    /**
     * Sets rotation of the view.
     */
    void setOrientation(int degree, boolean animation);
}
