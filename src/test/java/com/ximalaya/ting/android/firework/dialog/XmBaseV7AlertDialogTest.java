/*
 * Builds an XmBaseV7AlertDialog through an anonymous subclass of its Builder, given a title
 * resource id, and checks that getRealTitle returns the resolved string.
 */
package com.ximalaya.ting.android.firework.dialog;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The firework alert dialog reports the title its builder was given as a string resource. */
@RunWith(RobolectricTestRunner.class)
public class XmBaseV7AlertDialogTest {
    @Test
    public void titleFromResourceIsTheRealTitle() {
        // An AppCompat theme is wrapped around the application because AppCompat dialogs need such
        // a theme on their context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        XmBaseV7AlertDialog.Builder<?> builder = new XmBaseV7AlertDialog.Builder(context) {};
        builder.setTitle(android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), builder.buildDialog().getRealTitle());
    }
}
