/*
 * Runnable that reads the device ID from TelephonyManager into ImeiUtil's package-visible imei
 * field. ImeiUtil runs it either directly or in the background, and any exception, including a
 * missing telephony service, sets the field to null.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ImeiFetcher implements Runnable {
    final Context context;

    ImeiFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppMethodBeat.i(76766);
        try {
            ImeiUtil.imei = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            ImeiUtil.imei = null;
        }
        AppMethodBeat.o(76766);
    }
}
