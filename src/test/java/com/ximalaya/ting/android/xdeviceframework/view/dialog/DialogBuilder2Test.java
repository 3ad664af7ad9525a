/*
 * Checks that DialogBuilder2 with a null context can set a message and call either show method.
 * The test passes as long as neither line throws; nothing is asserted.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilder2Test {

    @Test
    public void builderWithoutContextShowsNothingAndDoesNotCrash() {
        new DialogBuilder2(null).setMessage("msg").showPositiveAndNegative();
        new DialogBuilder2(null).setMessage("msg").showPositiveOnly();
    }
}
