/*
 * Sends the user to an app store page for a package, and checks whether a package is installed.
 * The two methods are static and independent; the install check uses the SDK's stored context, not
 * one from the caller.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AppMarket {

    public static void openMarket(Context context, String appPkg, String marketPkg) {
        AppMethodBeat.i(3517);
        try {
            if (TextUtils.isEmpty(appPkg)) {
                AppMethodBeat.o(3517);
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            // A non-empty marketPkg pins the intent to that one store; otherwise any app that
            // handles the market scheme can take it.
            if (!TextUtils.isEmpty(marketPkg)) {
                marketIntent.setPackage(marketPkg);
            }
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context without this flag throws. The catch below would swallow that
            // error.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(3517);
    }

    public static boolean isPackageInstalled(String packageName) {
        AppMethodBeat.i(3523);
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // packageInfo null, so the method returns false.
            packageInfo = SmartHomeSdk.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean ifInstalled = packageInfo != null;
        AppMethodBeat.o(3523);
        return ifInstalled;
    }

}
