package com.sylador.ting.android.framework.smartdevice.activity.base;

import androidx.fragment.app.FragmentActivity;

/** Base of the smart-device screens; holds the app-wide dark-mode flag (DarkModeUtil keeps it). */
public abstract class BaseFragmentActivity extends FragmentActivity {
    /** The app shows its dark theme. */
    public static boolean sIsDarkMode;
    /** sIsDarkMode was read from the system once. */
    public static boolean sInitedDarkMode;
}
