/*
 * Supplies the device IMEI through ImeiFetcher, which writes the shared static imei field. While
 * that field is empty, the fetch runs on the calling thread, and an Exception is thrown if it
 * still finds nothing. Once the field holds a value, that value is returned and a refresh is
 * scheduled through MyAsyncTask. getImeiOrUndefined turns any such Exception into the string
 * "undefined".
 */
package app.device;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ImeiUtil {
    private static final Uri GSF_URI;
    private static String cachedDeviceId;
    private static int cachedInt;
    private static String cachedString;
    private static String cachedSubscriberId;
    public static String emptyString;
    /**
     * Package-visible so that ImeiFetcher can write it; null or empty means no IMEI has been
     * obtained yet.
     */
    static String imei;

    static {
        AppMethodBeat.i(76958);
        GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");
        cachedDeviceId = null;
        cachedSubscriberId = null;
        cachedString = "";
        cachedInt = 0;
        emptyString = "";
        AppMethodBeat.o(76958);
    }

    public static String getImei(Context context) throws Exception {
        AppMethodBeat.i(76788);
        Runnable r = new ImeiFetcher(context);
        // Empty cache: fetch synchronously so the caller gets a real value or an exception, never
        // an empty string.
        if (TextUtils.isEmpty(imei)) {
            r.run();
            if (TextUtils.isEmpty(imei)) {
                Exception exception = new Exception("未获取到imei");
                AppMethodBeat.o(76788);
                throw exception;
            }
            String str = imei;
            AppMethodBeat.o(76788);
            return str;
        }
        // a cached value is returned at once and refreshed in the background
        MyAsyncTask.execute(r, true);
        String cached = imei;
        AppMethodBeat.o(76788);
        return cached;
    }

    /**
     * Any Exception from getImei, including the one thrown when no IMEI is found, is printed and
     * replaced by "undefined".
     */
    public static String getImeiOrUndefined(Context context) {
        AppMethodBeat.i(76786);
        try {
            String imei = getImei(context);
            AppMethodBeat.o(76786);
            return imei;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(76786);
            return "undefined";
        }
    }
}
