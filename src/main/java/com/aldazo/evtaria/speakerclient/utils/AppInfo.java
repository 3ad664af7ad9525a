/*
 * Reads a channel id from the name of the first entry in the installed APK that starts with
 * "META-INF/cmcar_", falling back to "100". getChannelIdString caches whatever getRealChannelId
 * returns in sLocalCN. getRealChannelId itself caches only a non-default value. Separately, the
 * debug settings are mapped to an environment code and its label.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.debug.DebugHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppInfo {
	public static final int INT_2 = 2;
	private static final String DEFAULT_CHANNEL = "100";

	private static String mRealChannel = null;

	public static String sLocalCN = null;

	public static String getChannelIdString() {
		// Once set, sLocalCN is returned on every later call, even when it holds the default.
		if (sLocalCN == null)
			sLocalCN = getRealChannelId();

		String result = sLocalCN;

		if (TextUtils.isEmpty(result)) {
			result = DEFAULT_CHANNEL;
		}

		return result;
	}

	/**
	 * 获取渠道号 以META-INF的方式获取本地的channel
	 */
	public static String getRealChannelId() {
		String result = null;

		if (mRealChannel != null) {
			result = mRealChannel;
		} else {
			result = getChannelFromMetaInf();
			//仅缓存非默认渠道号
			if(!DEFAULT_CHANNEL.equals(result)){
				mRealChannel = result;
			}
		}

		return result;
	}


	private static String getChannelFromMetaInf() {
		Context context = SpeakerApp.getAppContext();
		if (context == null) {
			return DEFAULT_CHANNEL;
		}
		// 从apk包中获取
		ApplicationInfo appinfo = context.getApplicationInfo();
		String sourceDir = appinfo.sourceDir;
		// 找到META-INF文件夹下的渠道号前缀
		String ret = "";
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(sourceDir);
			Enumeration<?> entries = zipfile.entries();
			//找到渠道号文件
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				String entryName = entry.getName();
				// The first matching entry wins, and the scan stops there.
				if (entryName.startsWith("META-INF/cmcar_")) {
					ret = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}


		// The channel is everything after the first underscore. "META-INF/cmcar_205" splits into
		// two parts, so the prefix "META-INF/cmcar_" is dropped and "205" remains;
		// "META-INF/cmcar_a_b" gives "a_b". An empty name, from no match or an IOException, yields
		// one part, so the default is used.
		String[] split = ret.split("_");
		if(split!=null&&split.length>=2){
			ret = ret.substring(split[0].length()+1);
		}else{
			ret = DEFAULT_CHANNEL;
		}
		return ret;
	}
    /**
     * 获取当前环境的环境类型
     */
    public static String getLogEnv() {
        String result = "";
        final int currentEnv = getCurrentEnv();
        switch (currentEnv) {
            case 0:
                result = "debug";
                break;
            case 1:
                result = "pre";
                break;
            case 2:
                result = "online";
                break;
            default:
                result = "debug";
                break;
        }
        return result;
    }

    /**
     * 获取当前环境码
     *      0:debug
     *      1:pre
     *      2:online
     */
    public static int getCurrentEnv(){
        int result;
        // The DEBUG flag forces 0. Otherwise only id 1 maps to pre (1), and any other id counts as
        // online (2).
        if (DebugHelper.DEBUG) {
            result = 0;
        } else {
            final int currentId = DebugHelper.getInstance().getCurrentId();
            //1:pre
            // 非pre环境，认为是正式环境
            if (currentId != 1) {
                result = 2;
            } else {
                result = 1;
            }
        }
        return result;
    }
}
