/*
 * Activity that, when created, shrinks its own window to a pixelSize square in the top-left corner
 * of the screen and registers itself with ActivityTracker through the application context.
 */
package com.aldazo.evtaria.speakerclient.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.aldazo.evtaria.speakerclient.push.activity.ActivityTracker;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SinglePixelActivity extends AppCompatActivity {
    private final int pixelSize=10;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(60820);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        Log.d("Alive", "start one alive");

        Window window = getWindow();
        // With LEFT and TOP gravity the x and y offsets are measured from the top-left corner, so
        // the zero offsets below pin the window there.
        window.setGravity(Gravity.LEFT | Gravity.TOP);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Width and height in WindowManager.LayoutParams are pixel values, so the window becomes
        // 10 by 10 pixels.
        attributes.height = pixelSize;
        attributes.width = pixelSize;
        // The edited attributes only take effect once they are passed back through setAttributes.
        window.setAttributes(attributes);

        ActivityTracker.getInstance((Context) getApplicationContext()).setActivity(this);
        AppMethodBeat.o(60820);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(60822);
        super.onDestroy();
        AppMethodBeat.o(60822);
    }
}
