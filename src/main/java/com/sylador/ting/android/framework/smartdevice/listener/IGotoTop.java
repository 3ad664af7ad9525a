package com.sylador.ting.android.framework.smartdevice.listener;

/** An activity with a "go to top" control; fragments reset it when they hide. */
public interface IGotoTop {
    void reset();
}
