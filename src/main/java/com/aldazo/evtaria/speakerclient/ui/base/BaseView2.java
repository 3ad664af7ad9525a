/*
 * Shows a loading overlay over the attached view while its presenter starts, and stops the
 * presenter on destroy.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.widget.LoadingHelper2;

public abstract class BaseView2<P extends BasePresenter2> {
    protected P presenter;
    private LoadingHelper2 overlay;

    /**
     * Only the first attach does anything; the presenter must already be set, since start is
     * called directly, and the overlay's retry action starts it again.
     */
    public void attach(View view) {
        if (overlay == null) {
            overlay = new LoadingHelper2(view, () -> presenter.start());
            presenter.start();
            overlay.showLoading();
        }
    }


    @CallSuper
    public void destroy() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    public void hide() {
        if (overlay == null) {
            return;
        }
        overlay.showContent();
    }


    @CallSuper
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }


    public
    @NonNull
    final P getPresenter() {
        return presenter;
    }
}
