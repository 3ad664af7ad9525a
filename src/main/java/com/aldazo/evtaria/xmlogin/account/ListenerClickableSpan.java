/*
 * Wraps an optional click listener as a text span, so tapping the spanned range forwards the view
 * to that listener, and the range is drawn without an underline.
 */
package com.aldazo.evtaria.xmlogin.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class ListenerClickableSpan extends ClickableSpan {
    final View.OnClickListener listener;

    ListenerClickableSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null listener makes the span do nothing when tapped, instead of throwing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
