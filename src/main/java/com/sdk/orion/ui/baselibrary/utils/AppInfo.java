/*
 * Works out the app's channel id by scanning the installed package archive for a marker entry
 * under META-INF, and falls back to "100" when none is found. getChannelIdString caches the first
 * answer from getRealChannelId in sLocalCN. getRealChannelId keeps its own cache of non-default
 * results and otherwise rescans the archive through getChannelFromMetaInf.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppInfo {
    public static String sLocalCN;
    private static final String DEFAULT_CHANNEL = "100";
    private static String mRealChannel;

    /**
     * Returns the text after the first underscore of the first entry starting with
     * "META-INF/cmcar_", e.g. "META-INF/cmcar_abc_1" gives "abc_1"; a missing context, an I/O
     * error or no matching entry all yield "100".
     */
    private static String getChannelFromMetaInf() {
        AppMethodBeat.i(74044);
        Context context = BaseApp.getAppContext();
        if (context == null) {
            AppMethodBeat.o(74044);
            return DEFAULT_CHANNEL;
        }
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channelName = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration e = zipFile.entries();
            while (e.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) e.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith("META-INF/cmcar_")) {
                    channelName = entryName;
                   break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // split drops trailing empty strings, so the empty name left by a failed scan, or an entry
        // named exactly "META-INF/cmcar_", leaves fewer than two parts and returns the default.
        String[] splits = channelName.split("_");
        if (splits == null || splits.length < 2) {
            AppMethodBeat.o(74044);
            return DEFAULT_CHANNEL;
        }
        channelName = channelName.substring(splits[0].length() + 1);
        AppMethodBeat.o(74044);
        return channelName;
    }


    public static String getChannelIdString() {
        AppMethodBeat.i(74033);
        if (sLocalCN == null) {
            sLocalCN = getRealChannelId();
        }
        // sLocalCN is public and can be assigned elsewhere; an empty value there still reports
        // "100".
        String channelId = TextUtils.isEmpty(sLocalCN) ? DEFAULT_CHANNEL : sLocalCN;
        AppMethodBeat.o(74033);
        return channelId;
    }

    public static String getRealChannelId() {
        AppMethodBeat.i(74036);
        // Only non-default results are cached, so when no marker entry exists every call reopens
        // the archive.
        if (mRealChannel != null) {
            AppMethodBeat.o(74036);
            return mRealChannel;
        }
        String cn = getChannelFromMetaInf();
        if (!DEFAULT_CHANNEL.equals(cn)) {
            mRealChannel = cn;
        }
        AppMethodBeat.o(74036);
        return cn;
    }
}
