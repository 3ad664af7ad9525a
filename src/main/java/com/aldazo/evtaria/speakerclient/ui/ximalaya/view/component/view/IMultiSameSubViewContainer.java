/*
 * Empty marker interface: it declares no methods and only supplies a shared type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

public interface IMultiSameSubViewContainer {

}
