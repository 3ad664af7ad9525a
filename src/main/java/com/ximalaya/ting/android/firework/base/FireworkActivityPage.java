/*
 * Extends the firework page contract with showing on an Activity and querying showing and open
 * state.
 */
package com.ximalaya.ting.android.firework.base;

import android.app.Activity;

public interface FireworkActivityPage 	extends FireworkPage
{
    boolean tryShow(Activity activity);

    boolean isShowing();

    boolean isOpen();
}
