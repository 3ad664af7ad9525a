/*
 * Reveals a given FrameLayout once a Flutter view reports its first rendered frame; the activity
 * reference is stored but never read here.
 */
package com.aldazo.evtaria.speakerclient.ui.flutter;

import android.view.View;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.view.FlutterView;

class FirstFrameShowListener implements FlutterView.FirstFrameListener {
    final MyFlutterActivity activity;
    final FrameLayout layout;

    FirstFrameShowListener(MyFlutterActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onFirstFrame() {
        // Runs after the Flutter view has drawn its first frame, so from that point on the
        // container is visible.
        AppMethodBeat.i(84362);
        layout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(84362);
    }
}
