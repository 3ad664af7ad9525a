/*
 * Keeps the chosen gender and age group as integer codes and pushes the gender to the view. Gender
 * 1 is shown as boy and any other value as girl. The six age methods store codes 1 to 6 in the
 * order gestation, zero, three, seven, eleven, other, without calling the view, because the view
 * highlights the age buttons itself.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.mvp;

import android.support.annotation.NonNull;

public class ChooseChildPresenter extends ChooseChildContract.Presenter {
    /**
     * 男孩。
     */
    private int gender =1;
    /**
     * Starts at 3, the code ChooseThree sets, since showAge shows the three button selected.
     */
    private int age =3;

    public ChooseChildPresenter(@NonNull ChooseChildContract.View baseView) {
        super(baseView);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public void init() {
        if(gender == 1){
            mView.showBoy();
        }else{
            mView.showGirl();
        }
        mView.showAge();
    }

    @Override
    public void ChooseBoy() {
        gender = 1;
        mView.showBoy();
    }

    @Override
    public void ChooseGirl() {
        gender = 2;
        mView.showGirl();
    }

    @Override
    public void ChooseGestation() {
        age =1;
    }

    @Override
    public void ChooseZero() {
        age =2;
    }

    @Override
    public void ChooseThree() {
        age =3;
    }

    @Override
    public void ChooseSeven() {
        age =4;
    }

    @Override
    public void ChooseEleven() {
        age =5;
    }

    @Override
    public void ChooseOther() {
        age =6;
    }

    @Override
    public void Next() {

    }

    @Override
    public void Nobaby() {

    }
}
