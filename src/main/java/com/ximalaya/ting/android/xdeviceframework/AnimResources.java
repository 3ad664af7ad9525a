package com.ximalaya.ting.android.xdeviceframework;

/** Animations of the framework, from the generated R class. */
public final class AnimResources {
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slide_out_right = R.anim.slide_out_right;

    private AnimResources() {
    }
}
