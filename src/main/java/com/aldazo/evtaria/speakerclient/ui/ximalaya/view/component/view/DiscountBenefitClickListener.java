/*
 * Debounced click listener that passes clicks straight to VIPDiscountBenefitView.onClick;
 * DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DiscountBenefitClickListener extends DebouncingOnClickListener {
    final VIPDiscountBenefitView_ViewBinding binding;
    final VIPDiscountBenefitView view;

    DiscountBenefitClickListener(VIPDiscountBenefitView_ViewBinding binding, VIPDiscountBenefitView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        AppMethodBeat.i(125671);
        this.view.onClick(v);
        AppMethodBeat.o(125671);
    }
}
