/*
 * Returns the stored environment number; its default depends on a debug flag in preferences and on
 * the channel.
 */
package app.support;

import com.cmcm.xiaobao.phone.smarthome.sdk.ChannelConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Environment2 {
    public static final int sign;
    public static final int altValue;

    static {
        AppMethodBeat.i(3712);
        // Both constants are fixed once at class load: channel two gives sign -1 and altValue 1,
        // any other channel gives 1 and 2.
        sign = ChannelConfig.isChannelTwo() ? -1 : 1;
        altValue = ChannelConfig.isChannelTwo() ? 1 : 2;
        AppMethodBeat.o(3712);
    }

    public static int getEnvironment() {
        AppMethodBeat.i(3703);
        if (Prefs.getBoolean2("isDebugApk", Boolean.valueOf(false))) {
            int debugEnvironment = Prefs.getInt2("ENVIRONMENT_KEY", altValue);
            AppMethodBeat.o(3703);
            return debugEnvironment;
        }

        // Outside a debug APK the default is 0 whatever the channel; both branches read the same
        // key.
        int environment = Prefs.getInt2("ENVIRONMENT_KEY", 0);
        AppMethodBeat.o(3703);
        return environment;
    }
}
