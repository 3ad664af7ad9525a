/*
 * Holds the picker's choices: mode for gender and step as an age code, both changed by the choose
 * calls that the view forwards. Gender choices also repaint the view straight away, while age
 * choices only update step and leave the highlighting to the view. initSelection repaints the
 * gender from mode and then highlights the default age.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.a;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ChooseChildPresenter  extends ChooseChildPresenterBase {

    /**
     * Age code set by the choose calls: gestation 1, zero 2, three 3, seven 4, eleven 5, other 6.
     */
    private int step;
    //1表示男宝宝  2表示女宝宝
    private int mode;

    public ChooseChildPresenter(@NonNull ChooseChildViewBase chooseChildView2) {
        super(chooseChildView2);

        // Starts as boy with age code 3.
        mode = 1;
        step = 3;
    }

    @Override
    public void start() {
    }

    @Override
    protected void stop() {

    }

    @Override
    public void chooseBoy() {
        AppMethodBeat.i(104462);
        mode = 1;
        view.selectBoy();
        AppMethodBeat.o(104462);
    }

    @Override
    public void chooseAgeEleven() {

        step = 5;
    }

    @Override
    public void chooseGestation() {
        step = 1;
    }

    @Override
    public void chooseGirl() {
        AppMethodBeat.i(104463);
        mode = 2;
        view.selectGirl();
        AppMethodBeat.o(104463);
    }

    @Override
    public void chooseAgeOther() {
        step = 6;
    }

    @Override
    public void chooseAgeSeven() {
        step = 4;
    }

    @Override
    public void chooseAgeThree() {
        step = 3;
    }

    @Override
    public void chooseAgeZero() {
        step = 2;
    }

    @Override
    public void onPromptOver() {

    }

    @Override
    public void onNoBaby() {

    }

    @Override
    public void initSelection() {
        AppMethodBeat.i(104460);
        if (mode == 1) {
            view.selectBoy();
        } else {
            view.selectGirl();
        }
        // Always highlights the three button, which matches step's starting value of 3, whatever
        // step holds now.
        view.selectDefaultAge();
        AppMethodBeat.o(104460);
    }
}
