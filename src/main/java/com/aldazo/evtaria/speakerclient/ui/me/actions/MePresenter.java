/*
 * Abstract presenter contract for the Me page, bound to a MeView through BasePresenter2.
 * Subclasses supply device loading and the unregister and logout actions.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;

public abstract class MePresenter extends BasePresenter2<MeView> {
    public MePresenter(@NonNull MeView view) {
        super(view);
    }

    public abstract void loadDevices();

    public abstract void unregister();

    public abstract void logout();
}
