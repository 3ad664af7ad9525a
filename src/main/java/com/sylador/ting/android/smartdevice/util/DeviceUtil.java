/*
 * Finds the home-screen launcher's favorites content URI and checks whether a shortcut with a
 * given title is listed there. It also returns device display names from string resources.
 * isShortCutExist drives the lookup: on first use it calls getAuthorityFromPermission, which tries
 * providers guarded by the stock launcher read permission, then providers guarded by the current
 * home app's own READ_SETTINGS permission, then falls back to a stock launcher authority chosen by
 * API level. The resulting URI is cached in the static authority field for the rest of the
 * process. check is a separate helper that compares dotted numeric version strings.
 */
package com.sylador.ting.android.smartdevice.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.sylador.ting.android.smartdevice.R;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Iterator;
import java.util.List;

public class DeviceUtil {
    private static final String TAG = "DeviceUtil";
    /**
     * Holds the full favorites content URI, not just an authority. isShortCutExist fills it lazily
     * and every later call reuses it; null or empty means it has not been computed yet.
     */
    private static String authority = null;

    // Compares dotted version strings part by part; true when otherVersion is newer,
    // or when the shared parts are equal and version has no more parts than otherVersion.
    private static boolean check(String version, String otherVersion) {
        AppMethodBeat.i(86410);
        String[] versionParts = version.split("\\.");
        String[] otherParts = otherVersion.split("\\.");

        // Example: with version "1.2" and otherVersion "1.3", index 1 has 3 > 2, so it returns
        // true. With "1.2.1" against "1.2", both shared parts match, so the length test below
        // gives false. Any part that is not a plain integer makes parseInt throw
        // NumberFormatException to the caller.
        for(int index = 0; index < versionParts.length && index < otherParts.length; ++index) {
            int otherValue = Integer.parseInt(otherParts[index]);
            int value = Integer.parseInt(versionParts[index]);
            if(otherValue > value) {
                AppMethodBeat.o(86410);
                return true;
            }

            if(otherValue < value) {
                AppMethodBeat.o(86410);
                return false;
            }
        }

        boolean flag;
        if(versionParts.length <= otherParts.length) {
            flag = true;
        } else {
            flag = false;
        }

        AppMethodBeat.o(86410);
        return flag;
    }

    private static String getAuthorityFromPermission(Context context) {
        AppMethodBeat.i(86406);
        String defaultAuthority = getAuthorityFromPermissionDefault(context);
        String result = defaultAuthority;
        // A null or blank result from the stock permission moves the search to the current home
        // app. If no home app resolves, the permission string becomes just
        // ".permission.READ_SETTINGS", and the search still runs with it.
        if (defaultAuthority == null || defaultAuthority.trim().equals("")) {
            result = getThirdAuthorityFromPermission(context, getCurrentLauncherPackageName(context) + ".permission.READ_SETTINGS");
        }

        defaultAuthority = result;
        // Fallback by API level: below 8 uses the original launcher authority, 8 through 18 uses
        // launcher2, and 19 and up uses launcher3.
        if (TextUtils.isEmpty(result)) {
            if (Build.VERSION.SDK_INT < 8) {
                defaultAuthority = "com.android.launcher.settings";
            } else if (Build.VERSION.SDK_INT < 19) {
                defaultAuthority = "com.android.launcher2.settings";
            } else {
                defaultAuthority = "com.android.launcher3.settings";
            }
        }

        result = "content://" + defaultAuthority + "/favorites?notify=true";
        AppMethodBeat.o(86406);
        return result;
    }

    private static String getAuthorityFromPermissionDefault(Context context) {
        AppMethodBeat.i(86399);
        String result = getThirdAuthorityFromPermission(context, "com.android.launcher.permission.READ_SETTINGS");
        AppMethodBeat.o(86399);
        return result;
    }

    /**
     * Resolves the default activity for the MAIN/HOME intent and returns its package. It returns
     * "" when nothing resolves, when activityInfo is null, or when the match belongs to the
     * framework package "android", so callers can treat "" as no specific launcher.
     */
    private static String getCurrentLauncherPackageName(Context context) {
        AppMethodBeat.i(86404);
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                if ("android".equals(activityInfo.packageName)) {
                    AppMethodBeat.o(86404);
                    return "";
                }

                String packageName = resolveInfo.activityInfo.packageName;
                AppMethodBeat.o(86404);
                return packageName;
            }
        }

        AppMethodBeat.o(86404);
        return "";
    }

    public static String getDossName(Context context) {
        AppMethodBeat.i(86415);
        String name = context.getResources().getString(R.string.smartdevice_doss_name);
        AppMethodBeat.o(86415);
        return name;
    }

    public static String getDossSubName(Context context) {
        AppMethodBeat.i(86418);
        String name = context.getResources().getString(R.string.smartdevice_doss_name);
        AppMethodBeat.o(86418);
        return name;
    }

    public static String getShukeWifiName(Context context) {
        AppMethodBeat.i(86412);
        String name = context.getResources().getString(R.string.smartdevice_shuke_wifi_name);
        AppMethodBeat.o(86412);
        return name;
    }

    public static String getShukeWifiSubName(Context context) {
        AppMethodBeat.i(86414);
        String name = context.getResources().getString(R.string.smartdevice_shuke_wifi_sub_name);
        AppMethodBeat.o(86414);
        return name;
    }

    /**
     * Scans installed packages in list order and stops at the first content provider that meets
     * two conditions: its read or write permission equals permission, and its authority contains
     * ".launcher.settings". It returns that authority. It returns "" for an empty permission, a
     * null package list, no match or any exception.
     */
    private static String getThirdAuthorityFromPermission(Context context, String permission) {
        AppMethodBeat.i(86401);
        if (TextUtils.isEmpty(permission)) {
            AppMethodBeat.o(86401);
            return "";
        } else {
            try {
                List<PackageInfo> packages = EncryptUtil.getInstance(context).getInstalledPackages(context, 8);
                if (packages == null) {
                    AppMethodBeat.o(86401);
                    return "";
                }

                Iterator<PackageInfo> iterator = packages.iterator();

                while(iterator.hasNext()) {
                    ProviderInfo[] providers = iterator.next().providers;
                    // Packages that declare no providers have a null array and are skipped.
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            if ((permission.equals(provider.readPermission) || permission.equals(provider.writePermission))
                                    && !TextUtils.isEmpty(provider.authority)
                                    && provider.authority.contains(".launcher.settings")) {
                                String found = provider.authority;
                                AppMethodBeat.o(86401);
                                return found;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(86401);
                return "";
            }

            AppMethodBeat.o(86401);
            return "";
        }
    }

    public static String getTingshubaoName(Context context) {
        AppMethodBeat.i(86422);
        String name = context.getResources().getString(R.string.smartdevice_tingshubao_name);
        AppMethodBeat.o(86422);
        return name;
    }

    public static String getTingshubaoSubName(Context context) {
        AppMethodBeat.i(86423);
        String name = context.getResources().getString(R.string.smartdevice_tingshubao_name);
        AppMethodBeat.o(86423);
        return name;
    }

    public static String getXimaoSubName(Context context) {
        AppMethodBeat.i(86426);
        String name = context.getResources().getString(R.string.smartdevice_ximao_sub_name);
        AppMethodBeat.o(86426);
        return name;
    }

    /**
     * Returns true when the launcher favorites table holds at least one row whose title equals
     * title. A null context or an empty title returns false without querying.
     */
    private static boolean isShortCutExist(Context context, String title) {
        AppMethodBeat.i(86397);
        boolean exists = false;
        if (context != null && !TextUtils.isEmpty(title)) {
            // The URI is resolved only once per process; later calls keep the cached value even if
            // the default launcher changes.
            if (TextUtils.isEmpty(authority)) {
                authority = getAuthorityFromPermission(context);
            }

            ContentResolver contentResolver = context.getContentResolver();
            if (!TextUtils.isEmpty(authority)) {
                Cursor cursor = null;

                try {
                    Uri uri = Uri.parse(authority);
                    StringBuilder selection = new StringBuilder();
                    selection.append("title=?");
                    // Only the row count matters; the projected columns are never read. A query
                    // failure is logged and leaves exists false.
                    cursor = contentResolver.query(uri, new String[]{"title", "iconResource"}, selection.toString(), new String[]{title}, (String)null);
                    if (cursor != null && cursor.getCount() > 0) {
                        exists = true;
                    }
                } catch (Exception e) {
                    Logger.e("isShortCutExist", e.getMessage());
                } finally {
                    // Closing in finally releases the cursor on both the success path and the
                    // exception path.
                    if (cursor != null) {
                        cursor.close();
                    }

                }

                AppMethodBeat.o(86397);
                return exists;
            } else {
                AppMethodBeat.o(86397);
                return false;
            }
        } else {
            AppMethodBeat.o(86397);
            return false;
        }
    }
}
