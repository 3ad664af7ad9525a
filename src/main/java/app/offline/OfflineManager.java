/*
 * Holds the offline module's process-wide settings in one lazily created instance and exposes them
 * through static getters, each of which reaches that instance via getInstance. The env prefix is
 * prepended to the database and directory names, so each prefix yields its own names. The enabled
 * flag gates logging and debug mode in the other classes. The collaborator fields are handed out
 * as they are, possibly null.
 */
package app.offline;

import android.app.Application;
import android.text.TextUtils;

import app.bundle.api.ConnectionFactory;
import app.bundle.api.PathChecker;
import app.bundle.api.StringProvider;

import com.ximalaya.android.resource.offline.apm.IConfigCenterData;
import com.ximalaya.android.resource.offline.utils.ENV;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OfflineManager {
    private static volatile OfflineManager instance;

    private StringProvider config;
    private ConnectionFactory store;
    private PathChecker logger;
    private Application application;
    private ENV env;
    private IConfigCenterData configCenterData;

    private String appId;
    private boolean enabled;
    /**
     * Takes effect only together with enabled; see isDebugMode.
     */
    private boolean debugMode = false;

    private OfflineManager() {
    }

    public static ConnectionFactory getStore() {
        AppMethodBeat.i(54077);
        ConnectionFactory store = getInstance().store;
        AppMethodBeat.o(54077);
        return store;
    }

    public static PathChecker getLogger() {
        AppMethodBeat.i(54082);
        PathChecker logger = getInstance().logger;
        AppMethodBeat.o(54082);
        return logger;
    }

    public static Application getApplication() {
        AppMethodBeat.i(54083);
        Application application = getInstance().application;
        AppMethodBeat.o(54083);
        return application;
    }

    /**
     * Requires env to be non-null, because getPrefix is called on it. For a prefix of "test_" the
     * name is "test_web_resource_new.db". The two directory getters below follow the same pattern
     * with "off_res" and "off_comp".
     */
    public static String getWebResourceDbName() {
        AppMethodBeat.i(54096);
        String name = String.format("%s%s", getInstance().env.getPrefix(), "web_resource_new.db");
        AppMethodBeat.o(54096);
        return name;
    }

    public static String getOfflineResDir() {
        AppMethodBeat.i(54098);
        String dir = String.format("%s%s", getInstance().env.getPrefix(), "off_res");
        AppMethodBeat.o(54098);
        return dir;
    }

    public static String getOfflineCompDir() {
        AppMethodBeat.i(54100);
        String dir = String.format("%s%s", getInstance().env.getPrefix(), "off_comp");
        AppMethodBeat.o(54100);
        return dir;
    }

    public static boolean isEnabled() {
        AppMethodBeat.i(54101);
        boolean enabled = getInstance().enabled;
        AppMethodBeat.o(54101);
        return enabled;
    }

    public static boolean isDebugMode() {
        AppMethodBeat.i(54102);
        // True only when both flags are set, so a debug flag on a disabled module has no effect.
        boolean debugMode = getInstance().enabled && getInstance().debugMode;
        AppMethodBeat.o(54102);
        return debugMode;
    }

    /**
     * Returns the cached appId. On first use it copies a non-empty name from the StringProvider
     * into the field, so later calls skip the provider. With no provider or an empty name it
     * returns null and tries again on the next call.
     */
    public static String getAppId() {
        AppMethodBeat.i(54105);
        String appId = null;
        if (TextUtils.isEmpty(getInstance().appId)) {
            StringProvider provider = getInstance().config;
            if (provider != null && !TextUtils.isEmpty(provider.getName())) {
                getInstance().appId = provider.getName();
                appId = getInstance().appId;
            }
        } else {
            appId = getInstance().appId;
        }
        AppMethodBeat.o(54105);
        return appId;
    }

    public static ENV getEnv() {
        AppMethodBeat.i(54107);
        ENV env = getInstance().env;
        AppMethodBeat.o(54107);
        return env;
    }

    public static IConfigCenterData getConfigCenterData() {
        AppMethodBeat.i(54108);
        IConfigCenterData configCenterData = getInstance().configCenterData;
        AppMethodBeat.o(54108);
        return configCenterData;
    }

    /**
     * Double-checked locking on the volatile field means only one instance is created, even under
     * concurrent first calls. Every static getter goes through here.
     */
    private static OfflineManager getInstance() {
        try {
            AppMethodBeat.i(53978);
            if (instance == null) {
                synchronized(OfflineManager.class) {
                    if (instance == null) {
                        instance = new OfflineManager();
                    }
                }
            }

            OfflineManager manager = instance;
            return manager;
        } finally {
            AppMethodBeat.o(53978);
        }
    }
}
