/*
 * Adds an onPause hook to the ItemViewDelegate row contract.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public interface PausableItemDelegate<T extends EmptyPlaceholder, Model> extends ItemViewDelegate<T, Model> {

    void onPause();
}
