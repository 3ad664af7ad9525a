/*
 * Hosts a Flutter screen inside a native layout. It inflates the activity layout, creates a
 * Flutter view for a named route tied to this activity's lifecycle and adds it to the container.
 * It then registers a listener that makes the container visible after the first frame.
 */
package com.aldazo.evtaria.speakerclient.ui.flutter;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class MyFlutterActivity extends BoostFlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(84418);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, or the container lookup returns null
        // and addView fails.
        setContentView(R.layout.activity_my_flutter);

        FlutterView flutterView = Flutter.createView(
                this,
                getLifecycle(),
                "route1");
        FrameLayout container = findViewById(R.id.flutter_container);
        container.addView(flutterView);

        FlutterView.FirstFrameListener listener = new FirstFrameShowListener(MyFlutterActivity.this, container);
        flutterView.addFirstFrameListener(listener);

        AppMethodBeat.o(84418);
    }
}
