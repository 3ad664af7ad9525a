/*
 * Picks server endpoints by build type: init records whether the app is non-debuggable, and the
 * ServerUrls getters choose between release and test values from that flag.
 */
package app.util;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class EnvironmentConfig {
    /**
     * Stays false until init runs, so getters called earlier return the test values.
     */
    private static volatile boolean isRelease = false;

    public static synchronized void init(Context context) {
        AppMethodBeat.i(100124);
        // A debuggable package counts as non-release; if ManifestReader cannot read the flag it
        // reports false, which makes the build count as release.
        if (ManifestReader.isDebuggable(context)) {
            isRelease = false;
        } else {
            isRelease = true;
        }
        Logger.info("EnvironmentConfig", "init : pkg mode" + isRelease);
        AppMethodBeat.o(100124);
    }

    public static final class ServerUrls {
        public static String getTtsUrl() {
            AppMethodBeat.i(100114);
            String sUrl;
            // Reads the shared flag on every call, so the result follows the most recent init.
            if (isRelease) {
                sUrl = "http://tts.service.example:8003/text2audio";
            } else {
                sUrl = "http://test.service.example:8003/text2audio";
            }
            Logger.info("EnvironmentConfig", "release: " + isRelease + ". tts_url: " + sUrl);
            AppMethodBeat.o(100114);
            return sUrl;
        }

        public static String getAsrHost() {
            AppMethodBeat.i(100117);
            String asrHost;
            if (isRelease) {
                asrHost = "asr.service.example";
            } else {
                asrHost = "http://test.service.example:8003/text2audio";
            }
            Logger.info("EnvironmentConfig", "release: " + isRelease + ". tts_url: " + asrHost);
            AppMethodBeat.o(100117);
            return asrHost;
        }
    }
}
