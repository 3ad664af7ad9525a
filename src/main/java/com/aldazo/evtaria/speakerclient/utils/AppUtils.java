/*
 * Static helpers for the running app and the device. They read the version name, open the dialer
 * or a store page, check whether a package is installed, test whether this process or its tasks
 * are alive, move the app's task to the front, and trigger mobile re-registration after an
 * upgrade. getAppVersionName, isAppInstalled and checkMobileRegistration get their context from
 * SpeakerApp.getAppContext(); the other helpers use the Context passed in. checkMobileRegistration
 * compares the version code stored by PreferenceFactory with the installed one, and calls
 * OrionClient only when the stored code is lower.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.ximalaya.ting.android.xdeviceframework.util.DeviceInfoUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.sdk.orion.orion.OrionClient;

import java.util.List;

public class AppUtils {

    public static String getAppVersionName() {
        AppMethodBeat.i(127142);
        String versionName;
        try {
            // Flag 0 asks for the basic package info only. Any failure, such as a missing package,
            // makes the method return "" instead of throwing.
            versionName = SpeakerApp.getAppContext().getPackageManager().getPackageInfo(SpeakerApp.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(127142);
            return "";
        }
        AppMethodBeat.o(127142);
        return versionName;
    }

    public static void dialPhone(Context context, String phone) {
        AppMethodBeat.i(127143);
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // for example, phone "12345" becomes the URI "tel:12345".
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // NEW_TASK is needed because context may be an application or service context rather
            // than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure, such as no app handling the dial intent, is only logged and the method
            // returns normally.
            AppLogger.error("PublicMethod", "try to call failed!");
        }
        AppMethodBeat.o(127143);
    }

    /**
     * 检测某个app是否安装
     */
    public static boolean isAppInstalled(String pkgName) {
        // Null or empty names are treated as not installed without asking PackageManager.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }

        ApplicationInfo packageInfo = null;
        try {
            // The flag also lets the lookup find packages that were uninstalled with their data
            // kept. NameNotFoundException leaves packageInfo null, so the method returns false.
            packageInfo = SpeakerApp.getAppContext().getPackageManager().getApplicationInfo(pkgName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return packageInfo != null;
    }

    /**
     * 根据进程包名判断进程是否在运行
     *
     * @return true表示进程存活，false表示被杀死
     */
    public static boolean isProcessRunning(Context context) {
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager
                .getRunningAppProcesses();
        String packageName = context.getPackageName();
        int myPid = Process.myPid();
        for (final ActivityManager.RunningAppProcessInfo info : procInfos) {
            // Both the pid and the process name must match, so this returns true only when called
            // from the process named exactly after the package; a secondary process such as
            // "<package>:push" gives false.
            if (info.pid == myPid && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app still has a task with activities (it was not swiped away). */
    public static boolean isAppAlive(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // True as soon as any task of this app still holds at least one activity. No tasks, or
        // only empty ones, give false.
        for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
            if (task.getTaskInfo() != null && task.getTaskInfo().numActivities > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前应用程序处于前台，是则将应用的task切换到前台
     */
    @SuppressLint("NewApi")
    public static boolean bringToFrontIfRunning(Context context) {
        //获取ActivityManager
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        // A null process list is treated as not running.
        if (processInfos == null) {
            return false;
        }

        //枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfos) {
            // Only this package's process with IMPORTANCE_FOREGROUND counts. A process that is
            // alive but backgrounded falls through, and the method returns false.
            if (appProcessInfo.processName.equals(packageName)
                    && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // Looks at up to 100 running tasks. Every task whose base activity belongs to this
                // package is moved to the front, not just the first one.
                List<ActivityManager.RunningTaskInfo> running_task_info = activityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo running_info : running_task_info) {
                    // 找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
                    if (running_info == null || running_info.baseActivity == null ||context.getPackageName() == null) {
                        continue;
                    }
                    if (context.getPackageName().equals(running_info.baseActivity.getPackageName())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            activityManager.moveTaskToFront(running_info.id,
                                    ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }
                }
                // Returns true once the foreground process is found, whether or not a matching
                // task was moved.
                return true;
            }
        }
        return false;
    }

    public static void openMarketDetail(Context context,String pkg) {
        try {
            if(context != null && !TextUtils.isEmpty(pkg)) {
                String url = "market://details?id=" + pkg;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Errors, such as no app handling the market scheme, are only printed.
            e.printStackTrace();
        }
    }

    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> tasks =
                activityManager.getRunningTasks(3);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (context.getPackageName().equals(task.topActivity.getPackageName())) {
                activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                return;
            }
        }
    }


    /**
     * 获取上次本地保存的app版本号，如果低于当前版本，就调用云端重新注册mobileid
     */
    public static void checkMobileRegistration() {
        // The stored value is unboxed from the preference holder. It is the version code saved at
        // the last successful registration check.
        int localVersionCode = (Integer) PreferenceFactory.getService().getLastVersionCode().get();
        int serverVersionCode = DeviceInfoUtil.getVersionCode(SpeakerApp.getAppContext());
        // For example, stored 10 and installed 12 triggers registration, which passes 12 to
        // MobileRegisterCallback. Equal codes do nothing.
        if (localVersionCode < serverVersionCode) {
            OrionClient.getInstance().mobileRegisterXY(new MobileRegisterCallback(serverVersionCode));
        }
    }
}
