/*
 * Classifies the current process once at startup and records the startup thread, then offers
 * assertions that throw only when DebugHelper.DEBUG is set. init reads the process name and marks
 * it as the push service process when it contains ":pushservice", or as the UI process when it has
 * no colon at all. A name such as "pkg:other" matches neither. init must run first and on the main
 * thread, because the thread checks compare against the thread that called it.
 */
package com.aldazo.evtaria.speakerclient.utils.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.debug.DebugHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class RuntimeCheck
{

    private static boolean s_bIsUiProcess = false;
    private static boolean s_bIsPushServiceProcess = false;

    public static void init(Context context)
    {
        try
        {
            // In debug builds a failure here is rethrown so it surfaces; otherwise it is printed
            // and both flags stay false.
            doInit(getProcessName(context));
        }
        catch (Throwable e)
        {
            if (DebugHelper.DEBUG)
                throw e;
            e.printStackTrace();
        }
    }

    private static Thread s_mainThread = null;

    private static void doInit(String procName)
    {
        // Before init runs this is null, so in debug checkMainUIThread throws on every thread and
        // checkNoUIThread never does.
        s_mainThread = Thread.currentThread();
        final String SPEAKER_PUSH_SERVICE = ":pushservice";
        if (procName.contains(SPEAKER_PUSH_SERVICE))
        {
            s_bIsPushServiceProcess = true;
        }
        else if (isUIProcess(procName))
        {
            s_bIsUiProcess = true;
        }
    }

    private static boolean isUIProcess(String procName)
    {
        return !TextUtils.isEmpty(procName) && !procName.contains(":");
    }

    public static void checkUiProcess()
    {
        // Release builds skip all four checks, so they act as assertions rather than guards.
        if (!s_bIsUiProcess && DebugHelper.DEBUG)
        {
            throw new RuntimeException("Must run in UI Process");
        }
    }

    public static void checkPushServiceProcess()
    {
        if (!s_bIsPushServiceProcess && DebugHelper.DEBUG)
        {
            throw new RuntimeException("Must run in Service Process");
        }
    }

    public static void checkMainUIThread()
    {
        if (Thread.currentThread() != s_mainThread && DebugHelper.DEBUG)
            throw new RuntimeException("Must run in UI Thread");
    }

    public static void checkNoUIThread()
    {
        if (Thread.currentThread() == s_mainThread && DebugHelper.DEBUG)
            throw new RuntimeException("Must not run in UI Thread");
    }

    public static boolean isUIProcess()
    {
        return s_bIsUiProcess;
    }

    public static boolean isPushServiceProcess()
    {
        return s_bIsPushServiceProcess;
    }

    public static String getProcessName(Context context)
    {
        // cmdline holds the NUL-separated command line whose first entry is the process name.
        // readLine keeps the NULs because it splits only on line breaks, and trim removes them at
        // the ends because it strips every character up to U+0020.
        File processFile = new File("/proc/self/cmdline");
        if (processFile.exists() && !processFile.isDirectory())
        {
            BufferedReader bufferedReader = null;
            try
            {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(processFile)));
                String processName = bufferedReader.readLine();
                if (!TextUtils.isEmpty(processName))
                {
                    return processName.trim();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (bufferedReader != null)
                {
                    try
                    {
                        bufferedReader.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Second source: the running process entry whose pid matches this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null)
            {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
                if (processInfoList != null)
                {
                    for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfoList)
                    {
                        if (appProcessInfo.pid == android.os.Process.myPid())
                        {
                            return appProcessInfo.processName.trim();
                        }
                    }
                }
            }
        }

        // Last resort is the application's default process name rather than this process's own, so
        // a secondary process reaching this line takes the default process's classification.
        return context.getApplicationInfo().processName;
    }
}
