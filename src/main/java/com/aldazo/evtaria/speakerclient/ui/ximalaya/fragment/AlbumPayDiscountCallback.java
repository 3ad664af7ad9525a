/*
 * Fills the album detail fragment's pay-discount view from a loaded AlbumPayDiscountInfo. Success
 * shows the view, hands it the value and makes it clickable through an
 * AlbumPayDiscountClickListener that holds this callback. Failure hides the view.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayDiscountInfo;

class AlbumPayDiscountCallback implements ResultCallback {

    final AlbumDetailFragment fragment;

    AlbumPayDiscountCallback(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        this.onPayDiscountLoaded((AlbumPayDiscountInfo) value);
    }

    @Override
    public void onFail(String errorMessage) {
        // When the fragment is no longer added, its views are left untouched, so a late result
        // cannot change a detached screen.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.payDiscountView.setVisibility(View.GONE);
    }

    public void onPayDiscountLoaded(@NonNull AlbumPayDiscountInfo value) {
        // Despite the @NonNull annotation, a null value is checked, and it leaves the view in its
        // previous state.
        if (!fragment.isAdded() || value == null) {
            return;
        }
        fragment.payDiscountView.setVisibility(View.VISIBLE);
        fragment.payDiscountView.setValue(value);
        fragment.payDiscountView.setOnClickListener(new AlbumPayDiscountClickListener(this));
    }
}
