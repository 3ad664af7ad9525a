package com.ximalaya.ting.android.xdeviceframework;

/** Styles of the framework, from the generated R class. */
public final class StyleResources {
    public static final int menuDialog = R.style.menuDialog;

    private StyleResources() {
    }
}
