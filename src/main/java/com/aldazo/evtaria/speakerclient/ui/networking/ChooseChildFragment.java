/*
 * Hosts the child gender and age picker laid out in fragment_choose_child: initView creates a
 * ChooseChildView, pairs it with a new ChooseChildPresenter and binds it to the inflated root, and
 * back presses are handed to that view.
 */
package com.aldazo.evtaria.speakerclient.ui.networking;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.networking.a.ChooseChildPresenter;
import com.aldazo.evtaria.speakerclient.ui.networking.a.ChooseChildView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ChooseChildFragment extends BaseFragment {

    private ChooseChildView mView;

    @Override
    public boolean handleClickBack() {
        AppMethodBeat.i(104427);
        boolean handleBack = mView.handleBack();
        AppMethodBeat.o(104427);
        return handleBack;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(104419);
        mView = new ChooseChildView();
        // The presenter is created with mView before bindViews runs, because bindViews calls
        // getPresenter().initSelection() to paint the starting choice.
        new ChooseChildPresenter(mView);
        mView.bindViews(this, rootView);
        AppMethodBeat.o(104419);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_child;
    }
}
