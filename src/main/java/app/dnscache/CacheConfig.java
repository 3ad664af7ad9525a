/*
 * Holds static defaults shared by the package, including the domain whitelist DnsCacheManager
 * checks; isExpired as written reports no timestamp as expired.
 */
package app.dnscache;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class CacheConfig {
    public static ArrayList<String> whiteList;
    public static String localIp;
    public static String defaultUserAgent;

    static {
        AppMethodBeat.i(598);
        whiteList = new ArrayList<>();
        localIp = "";
        defaultUserAgent = "";
        AppMethodBeat.o(598);
    }

    boolean isExpired(long timestamp) {
        return false;
    }
}
