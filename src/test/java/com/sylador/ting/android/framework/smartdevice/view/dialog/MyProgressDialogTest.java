/*
 * Checks that a cancel listener set by the caller on MyProgressDialog still runs after the dialog
 * is shown and then cancelled.
 */
package com.sylador.ting.android.framework.smartdevice.view.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProgressDialogTest {

    @Test
    public void callersCancelListenerRunsWhenTheShownDialogIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyProgressDialog dialog = new MyProgressDialog(activity);
        // A one-element array lets the lambda set a flag, because captured locals must be
        // effectively final.
        final boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        dialog.cancel();
        // Dialog cancellation delivers its listener callback through the main looper's handler, so
        // idling is needed before the flag can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }
}
