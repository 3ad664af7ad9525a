package com.sylador.ting.android.framework.smartdevice.activity.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the smart-device screens; holds the app-wide dark-mode flag (DarkModeUtil keeps it). */
public abstract class BaseFragmentActivity extends FragmentActivity {
    /** The app shows its dark theme. */
    public static boolean sIsDarkMode;
    /** sIsDarkMode was read from the system once. */
    public static boolean sInitedDarkMode;

    /** The status bar's background drawable for this screen; 0 leaves the bar as it is. */
    public abstract int getStatusBarBgRes();

    /** A fragment that this activity manages has finished and is dropped from its stack. */
    public abstract void removeFragmentFromManageFragment(Fragment fragment);
}
