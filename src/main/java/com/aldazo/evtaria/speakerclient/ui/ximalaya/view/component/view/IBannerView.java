/*
 * Marker interface that adds no members and makes banner views a kind of
 * IMultiSameSubViewContainer.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

public interface IBannerView extends IMultiSameSubViewContainer {

}
