/*
 * Creates platform views for Flutter that each show a plain TextView with fixed text. Flutter
 * calls create for every embedded view instance, and each call returns a new wrapper holding its
 * own TextView.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class TextPlatformViewFactory extends PlatformViewFactory {

    /**
     * The codec decodes the creation arguments Flutter sends with each view.
     */
    public TextPlatformViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int id, Object args) {
        return new TextPlatformView(context);
    }

    private static class TextPlatformView implements PlatformView {
        /**
         * Built once per wrapper and returned unchanged by getView, so Flutter embeds the same
         * view for this instance.
         */
        private TextView textView;

        public TextPlatformView(Context context) {
            textView = new TextView(context);
            textView.setText("PlatformView Demo");
        }

        @Override
        public View getView() {
            return textView;
        }

        @Override
        public void dispose() {

        }

        @SuppressLint("NewApi")
        @Override
        public void onInputConnectionLocked() {
            // Forwards to the interface's default behaviour.
            PlatformView.super.onInputConnectionLocked();
        }

        @SuppressLint("NewApi")
        @Override
        public void onInputConnectionUnlocked() {
            PlatformView.super.onInputConnectionUnlocked();
        }
    }

}
