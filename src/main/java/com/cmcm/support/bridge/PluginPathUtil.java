/*
 * Maps each capability name to the relative path of its per-device-model files folder, and creates
 * the matching absolute folder on disk. initPath fills the shared cache, and getRelativePath reads
 * it, so initPath must run first. Both methods lock on the class, so cache reads and writes never
 * overlap.
 */
package com.cmcm.support.bridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PluginPathUtil {
    /**
     * Keyed by capability and filled only by initPath; a second initPath call for the same
     * capability replaces the earlier path.
     */
    private static Map<String, String> sPathCache;

    static {
        AppMethodBeat.i(101180);
        sPathCache = new HashMap<String, String>();
        AppMethodBeat.o(101180);
    }

    /**
     * 得到capability相对路径
     */
    public static synchronized String getRelativePath(String capability) {
        AppMethodBeat.i(101178);
        // Stays empty when initPath was never called for this capability. Stored values are built
        // by concatenation, so they are never null.
        String ret = "";
        if (sPathCache.containsKey(capability)) {
            ret = sPathCache.get(capability);
        }
        AppMethodBeat.o(101178);
        return ret;
    }

    /**
     * @param baseAbsolutePath version 目录的上一层
     */
    public static synchronized void initPath(String capability, String baseAbsolutePath, String deviceModel) {
        AppMethodBeat.i(101177);
        // For example, base "/data/app" and model "M1" give "/data/app/version.M1/files/" with a
        // "/" separator.
        String fileDir = baseAbsolutePath + File.separator + "version." + deviceModel + File.separator + "files" + File.separator; //files文件夹的绝对路径
        File file = new File(fileDir);
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }

        // Built without baseAbsolutePath. For example, capability "cap" and model "M1" give
        // "storage/cap/version.M1/files/".
        String filePath = "storage" + File.separator + capability + File.separator + "version." + deviceModel + File.separator + "files" + File.separator; //files文件夹的相对路径
        sPathCache.put(capability, filePath);
        AppMethodBeat.o(101177);
    }

}
