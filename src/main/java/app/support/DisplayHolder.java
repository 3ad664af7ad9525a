/*
 * Holds one DisplayMetrics for the default display, filled from the window service on first
 * request.
 */
package app.support;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DisplayHolder {
    private static DisplayMetrics displayMetrics;
    private static Context appContext;

    static {
        AppMethodBeat.i(4042);
        // Read when the class is first loaded, so the SDK must already hold its context by then.
        appContext = SmartHomeSdk.getInstance().getContext();
        AppMethodBeat.o(4042);
    }

    public static DisplayMetrics getDisplayMetrics() {
        AppMethodBeat.i(4039);
        if (displayMetrics == null) {
            // Later calls return this same object, so it reflects the display as measured on the
            // first call.
            displayMetrics = new DisplayMetrics();
            ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(displayMetrics);
        }
        AppMethodBeat.o(4039);
        return displayMetrics;
    }
}
