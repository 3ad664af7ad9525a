/*
 * Declares the presenter contract for the child gender and age screen. Each method is abstract,
 * one per user action or prompt event, and works against a ChooseChildViewBase held by
 * BasePresenter2.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.a;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter2;

/**
 * Presenter side of the child gender and age screen: the view forwards each click here.
 */
public abstract class ChooseChildPresenterBase extends BasePresenter2<ChooseChildViewBase> {

    /**
     * The view goes to BasePresenter2; subclasses must implement every handler below.
     */
    public ChooseChildPresenterBase(@NonNull ChooseChildViewBase view) {
        super(view);
    }

    public abstract void chooseBoy();

    public abstract void chooseGirl();

    public abstract void chooseGestation();

    public abstract void chooseAgeZero();

    public abstract void chooseAgeThree();

    public abstract void chooseAgeSeven();

    public abstract void chooseAgeEleven();

    public abstract void chooseAgeOther();

    public abstract void onPromptOver();

    public abstract void onNoBaby();

    public abstract void initSelection();
}
