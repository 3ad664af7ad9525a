package com.aldazo.evtaria.speakerclient.ui.base;

import androidx.annotation.NonNull;

public abstract class BasePresenter2<V extends BaseView2> {
    public V view;


    /**
     * Registers itself with the view before storing it, so the pair is linked both ways once
     * construction ends.
     */
    public BasePresenter2(@NonNull V view) {
        view.setPresenter(this);
        this.view = view;
    }


    public final V getView() {
        return view;
    }


    public abstract void start();

    protected abstract void stop();
}
