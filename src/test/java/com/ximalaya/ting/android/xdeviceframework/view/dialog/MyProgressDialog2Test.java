/*
 * Checks that a cancel listener set on MyProgressDialog2 is called when the dialog is shown in a
 * Robolectric activity and then cancelled.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProgressDialog2Test {

    @Test
    public void callersCancelListenerRunsWhenTheShownDialogIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyProgressDialog2 dialog = new MyProgressDialog2(activity);
        // A one-element array lets the lambda record the call, because a lambda cannot assign a
        // local variable.
        final boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        dialog.cancel();
        // Dialog.cancel delivers the cancel through a message on the main looper, and Robolectric
        // runs posted messages only when the looper is idled. Without this line the assert would
        // still see false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }
}
