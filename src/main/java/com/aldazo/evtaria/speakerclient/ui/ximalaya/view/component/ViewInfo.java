/*
 * Declares a single setter that takes one value of the generic type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component;

public interface ViewInfo<T> {

    void setValue(T value) ;
}
