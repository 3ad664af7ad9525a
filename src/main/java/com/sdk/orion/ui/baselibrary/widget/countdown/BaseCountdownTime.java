/*
 * Holds countdown hour, minute and second, rendered as text by subclasses.
 */
package com.sdk.orion.ui.baselibrary.widget.countdown;

public abstract class BaseCountdownTime {

    protected int hour = 0;
    protected int minute = 0;
    protected int second = 0;

    abstract String getTimeText();
}
