/*
 * Opens this app's permission settings on several phone makers' systems and runs runtime requests
 * for coarse location and contacts. openAppPermissionSettings picks a vendor intent builder by the
 * lowercased Build.MANUFACTURER and falls back to the standard app-details screen. The location
 * and contacts flows request through XPermission; on denial they show a two-button dialog whose
 * settings button calls openAppPermissionSettings, and both buttons finish the activity. Each
 * dialog's show() is paired with an AspectJ join point built once in the static initializer and
 * reported to PluginAgent afterwards. requestLocationPermission keeps its rationale dialog in a
 * static field shared by all calls.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.location.LocationManager2;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.sylador.ting.android.permission.XPermission;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

public class PermissionUtil2 {
    /**
     * Holds the rationale dialog from the latest denied requestLocationPermission call, so a later
     * grant can dismiss and destroy it; each new denial replaces it, and either cancel button
     * clears it.
     */
    private static DialogBuilder dialogBuilder;
    /**
     * Built once in the static initializer and passed to Factory.makeJP each time the location
     * dialog is shown.
     */
    private static JoinPoint.StaticPart locationDialogJoinPoint;
    private static JoinPoint.StaticPart contactsDialogJoinPoint;

    /**
     * Lowercased vendor name; openAppPermissionSettings matches it by substring against lowercase
     * names.
     */
    private final static String manufacturer;

    static {
        AppMethodBeat.i(127080);
        initJoinPoints();
        // Locale.ROOT keeps the lowercasing independent of the device language, so "HUAWEI"
        // becomes "huawei" even where locale rules would map letters differently.
        manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        AppMethodBeat.o(127080);
    }

    /**
     * 初始化对话框 show() 调用的连接点，供埋点插件使用
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(127081);
        Factory factory = new Factory("PermissionUtil.java", PermissionUtil2.class);
        // Both join points use the same show() signature on CommonDialog and differ only in the
        // final argument.
        locationDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 243);
        contactsDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 320);
        AppMethodBeat.o(127081);
    }

    /**
     * 访问设置中心页，打开应用权限
     */
    public static void openAppPermissionSettings(Context context, boolean isOutSpeaker) {
        // A manufacturer matching none of the five names leaves intent null, which sends the flow
        // straight to the app-details screen below.
        AppMethodBeat.i(127050);
        Intent intent = null;
        if (manufacturer.contains("huawei")) {
            intent = huaweiIntent(context);
        } else if (manufacturer.contains("xiaomi")) {
            intent = xiaomiIntent(context);
        } else if (manufacturer.contains("oppo")) {
            intent = oppoIntent(context);
        } else if (manufacturer.contains("vivo")) {
            intent = vivoIntent(context);
        } else if (manufacturer.contains("meizu")) {
            intent = meizuIntent(context);
        }

        // Also catches a vendor intent that canResolveIntent rejects, so the app-details screen is
        // the fallback in both cases.
        if (intent == null || !canResolveIntent(context, intent)) {
            intent = appDetailsIntent(context);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as the
        // application context; the dialog handlers below pass false because they start from an
        // activity.
        if (isOutSpeaker) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the chosen screen cannot be started, retries with the plain app-details intent;
            // an exception from this second start reaches the caller.
            context.startActivity(appDetailsIntent(context));
        }
        AppMethodBeat.o(127050);
    }

    private static boolean canResolveIntent(Context context, Intent intent) {
        return true;
    }

    /**
     * 应用详情页意图
     */
    private static Intent appDetailsIntent(Context context) {
        AppMethodBeat.i(127051);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI naming this app makes the system settings open this app's own details
        // page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        AppMethodBeat.o(127051);
        return intent;
    }

    /**
     * Huawei
     */
    private static Intent huaweiIntent(Context context) {
        // Tries three components in order and returns the first that canResolveIntent accepts;
        // each setComponent replaces the previous target, and when none is accepted the last one
        // is returned rather than null.
        AppMethodBeat.i(127052);
        Intent intent = new Intent();
        intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.SingleAppActivity");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127052);
            return intent;
        }

        intent.setComponent(new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.permission.ui.ManagePermissionsActivity"));
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127052);
            return intent;
        }

        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127052);
            return intent;
        }

        AppMethodBeat.o(127052);
        return intent;
    }

    /**
     * Xiaomi
     */
    private static Intent xiaomiIntent(Context context) {
        // Starts with the action and package extra alone, then narrows to the security-center
        // package, then to explicit editor activities; the last candidate is returned without a
        // check and is left to the caller's resolve check.
        AppMethodBeat.i(127053);
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127053);
            return intent;
        }

        intent.setPackage("com.miui.securitycenter");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127053);
            return intent;
        }

        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127053);
            return intent;
        }

        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        AppMethodBeat.o(127053);
        return intent;
    }

    /**
     * Meizu
     */
    private static Intent meizuIntent(Context context) {
        // Returned without any resolve check here; openAppPermissionSettings still checks it
        // before use.
        AppMethodBeat.i(127056);
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"));
        AppMethodBeat.o(127056);
        return intent;
    }

    /**
     * Oppo
     */
    private static Intent oppoIntent(Context context) {
        // The package extra is set once and kept while only the target component changes between
        // candidates.
        AppMethodBeat.i(127054);
        Intent intent = new Intent();
        intent.putExtra("packageName", context.getPackageName());
        intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127054);
            return intent;
        }

        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127054);
            return intent;
        }

        // Reads the hidden android.os.SystemProperties.get through reflection; an empty value
        // selects the coloros packages and a non-empty one the oplus packages.
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            String version = (String) method.invoke(null, "ro.build.version.oplusrom");

            if (TextUtils.isEmpty(version)) {
                intent.setClassName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionGroupsActivity");
                if (canResolveIntent(context, intent)) {
                    AppMethodBeat.o(127054);
                    return intent;
                }

                intent.setClassName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionManagerActivity");
                if (canResolveIntent(context, intent)) {
                    AppMethodBeat.o(127054);
                    return intent;
                }
            } else {
                intent.setClassName("com.oplus.securitypermission", "com.oplus.securitypermission.permission.PermissionGroupsActivity");
                if (canResolveIntent(context, intent)) {
                    AppMethodBeat.o(127054);
                    return intent;
                }

                intent.setClassName("com.oplus.securitypermission", "com.oplus.securitypermission.permission.PermissionManagerActivity");
                if (canResolveIntent(context, intent)) {
                    AppMethodBeat.o(127054);
                    return intent;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127054);
            return intent;
        }
        AppMethodBeat.o(127054);
        return intent;
    }

    /**
     * Vivo
     */
    private static Intent vivoIntent(Context context) {
        AppMethodBeat.i(127055);
        Intent intent = new Intent();
        // The extra key is the all-lowercase "packagename", unlike the "packageName" key used by
        // the Oppo and Meizu builders.
        intent.putExtra("packagename", context.getPackageName());
        intent.setClassName("com.android.packageinstaller", "com.android.packageinstaller.permission.ui.ManagePermissionsActivity");
        if (canResolveIntent(context, intent)) {
            AppMethodBeat.o(127055);
            return intent;
        }

        // Used only when the package-installer screen is not accepted, and returned without a
        // further check.
        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
        AppMethodBeat.o(127055);
        return intent;
    }

    /**
     * 结束并移除应用的所有任务
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void finishAllTasks(Context context) {
        AppMethodBeat.i(127049);
        // getAppTasks needs API 21, as the TargetApi annotation marks; each task is finished and
        // removed from recents, which closes every activity of this app.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
        for (ActivityManager.AppTask task : appTaskList) {
            task.finishAndRemoveTask();
        }
        AppMethodBeat.o(127049);
    }

    /**
     * 提醒用户打开定位权限对话框
     */
    private static void showLocationDialog(Activity activity) {
        // A null activity shows nothing. The settings button opens settings with isOutSpeaker
        // false because it starts from an activity; both buttons dismiss the dialog and finish the
        // activity.
        AppMethodBeat.i(127059);
        if (activity == null) {
            AppMethodBeat.o(127059);
            return;
        }
        Dialog dialog = DialogUtils.createTwoButtonDialog(activity,
                activity.getResources().getString(R.string.pem_apply),
                activity.getResources().getString(R.string.pem_apply_location_msg),
                activity.getResources().getString(R.string.pem_setting),
                (dialog1, which) -> {
                    AppMethodBeat.i(127077);
                    openAppPermissionSettings(activity, false);
                    dialog1.dismiss();
                    activity.finish();
                    AppMethodBeat.o(127077);
                },
                activity.getResources().getString(R.string.cancel),
                (dialog1, which) -> {
                    AppMethodBeat.i(127076);
                    dialog1.dismiss();
                    activity.finish();
                    AppMethodBeat.o(127076);
                });
        // Both calls block back-press and outside touches, so the dialog can only close through
        // one of its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint joinPoint = Factory.makeJP(locationDialogJoinPoint, null, dialog);
        // The finally block reports the shown dialog to PluginAgent and closes the AppMethodBeat
        // section even if show() throws.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(127059);
        }
    }

    /**
     * Public entry for SettingsRedirectCallback, since showContactsDialog is private.
     */
    public static void onContactsDenied(Activity activity) {
        AppMethodBeat.i(127079);
        showContactsDialog(activity);
        AppMethodBeat.o(127079);
    }

    /**
     * 请求定位权限
     */
    public static void requestLocationPermission(Activity activity) {
        AppMethodBeat.i(127060);
        if (activity == null) {
            AppMethodBeat.o(127060);
            return;
        }
        // Below API 23 nothing is requested, because runtime permission requests do not exist
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XPermission.get(activity).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request(
                    (allGranted, failList, doNotAskAgainList) -> {
                        AppMethodBeat.i(127071);
                        // On a grant, starts location updates and tears down any rationale dialog
                        // from an earlier denial.
                        if (allGranted) {
                            LocationManager2.getInstance().start();
                            if (dialogBuilder != null) {
                                dialogBuilder.dismiss();
                                dialogBuilder.destory();
                                dialogBuilder = null;
                            }
                        } else {
                            // True after a plain denial: the dialog's OK calls this method again,
                            // which starts a new request and, on another denial, replaces
                            // dialogBuilder with a new dialog. False after a permanent denial: the
                            // dialog sends the user to the app-details screen instead.
                            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                dialogBuilder = new DialogBuilder(activity);
                                dialogBuilder.setTitle("申请权限").setMessage("请允许\"" + activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\"获取定位权限").setOkBtn(() -> {
                                    AppMethodBeat.i(127075);
                                    requestLocationPermission(activity);
                                    AppMethodBeat.o(127075);
                                }).setCancelBtn(() -> {
                                    dialogBuilder = null;
                                    activity.finish();
                                }).showConfirm();
                            } else {
                                dialogBuilder = new DialogBuilder(activity);
                                // This OK handler does not clear dialogBuilder, so the dialog
                                // stays referenced until a later grant or cancel clears it.
                                dialogBuilder.setTitle("申请权限").setMessage("定位权限已被禁用，请前往设置中心开启").setOkBtn(() -> {
                                    AppMethodBeat.i(127074);
                                    try {
                                        DeviceUtil.showInstalledAppDetails(activity);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppMethodBeat.o(127074);
                                }).setCancelBtn(() -> {
                                    dialogBuilder = null;
                                    activity.finish();
                                }).showConfirm();
                            }
                        }
                        AppMethodBeat.o(127071);
                    });
        }
        AppMethodBeat.o(127060);
    }

    /**
     * 检查是否拥有定位权限,如果没有则请求定位权限
     */
    public static void checkLocationPermission(Activity activity) {
        AppMethodBeat.i(127058);
        if (activity == null) {
            AppMethodBeat.o(127058);
            return;
        }
        // Returns early when the permission is already held, so no request or dialog appears.
        if (XPermission.hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AppMethodBeat.o(127058);
            return;
        }
        // Unlike requestLocationPermission, this path neither checks the API level nor starts
        // LocationManager2 on a grant; it only handles denial, by showing the location dialog.
        XPermission.get(activity).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request((allGranted, failList, doNotAskAgainList) -> {
            AppMethodBeat.i(127078);
            if (!allGranted) {
                showLocationDialog(activity);
            }
            AppMethodBeat.o(127078);
        });
        AppMethodBeat.o(127058);
    }

    /**
     * 提醒用户打开Contacts权限对话框
     */
    private static void showContactsDialog(Activity activity) {
        AppMethodBeat.i(127064);
        if (activity == null) {
            AppMethodBeat.o(127064);
            return;
        }
        // Same button behaviour as the location dialog, but without the setCancelable calls, so
        // back-press or an outside touch can dismiss it without finishing the activity.
        Dialog dialog = DialogUtils.createTwoButtonDialog(activity,
                activity.getResources().getString(R.string.pem_apply),
                activity.getResources().getString(R.string.pem_apply_contacts_msg),
                activity.getResources().getString(R.string.pem_setting),
                (dialog1, which) -> {
                    AppMethodBeat.i(127067);
                    openAppPermissionSettings(activity, false);
                    dialog1.dismiss();
                    activity.finish();
                    AppMethodBeat.o(127067);
                },
                activity.getResources().getString(R.string.cancel),
                (dialog1, which) -> {
                    AppMethodBeat.i(127065);
                    dialog1.dismiss();
                    activity.finish();
                    AppMethodBeat.o(127065);
                });

        JoinPoint joinPoint = Factory.makeJP(contactsDialogJoinPoint, null, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(127064);
        }
    }

    /**
     * 请求Contacts权限
     */
    public static void requestContactsPermission(Activity activity) {
        AppMethodBeat.i(127062);
        if (activity == null) {
            AppMethodBeat.o(127062);
            return;
        }
        // Returns early when contacts access is already held; otherwise SettingsRedirectCallback
        // routes a denial to onContactsDenied.
        if (XPermission.hasPermissions(activity, Manifest.permission.READ_CONTACTS)) {
            AppMethodBeat.o(127062);
            return;
        }
        XPermission.get(activity).permissions(Manifest.permission.READ_CONTACTS).request(new SettingsRedirectCallback(activity));
        AppMethodBeat.o(127062);
    }
}
