/*
 * Shows a RickVerifyBaseDialogFragment with showAllowingStateLoss, dismisses it at once, and
 * checks that the fragment manager no longer holds it under its tag.
 */
package com.ximalaya.ting.android.tool.risk;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RickVerifyBaseDialogFragmentTest {

    @Test
    public void dismissRightAfterShowClosesTheDialog() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager();
        RickVerifyBaseDialogFragment dialog = new RickVerifyBaseDialogFragment();
        dialog.showAllowingStateLoss(manager, "dialog");
        // showAllowingStateLoss commits its transaction without running it, so dismiss is called
        // before the fragment has actually been added.
        dialog.dismiss();
        // Idling the main looper runs the pending transactions, after which nothing may be left
        // under the tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.findFragmentByTag("dialog"));
    }
}
