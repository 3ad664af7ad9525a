/*
 * Copies a bundled SQLite database from the classpath assets into the save directory and opens it,
 * copying again when the stored version is older than the installed app version. openDatabase is
 * the entry point: if the file is missing or outdated, it saves the current version, calls
 * SaveDataFile and then opens the file. The class also has dotted version-string helpers and maps
 * the active speaker mode to a numeric device type. The version helpers expect at least three
 * numeric parts and throw on other input.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionConstant;
import com.sdk.orion.ui.baselibrary.report.KInfocCommon;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.PublicMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssstsDBUtils {
    /**
     * The directory and file name are joined directly, so savePath must end with a separator for
     * this to name a file inside that directory.
     */
    public static final String filePath = OrionConstant.savePath + "orion_os_phone.sqlite3";
    public static final String pathStr = OrionConstant.savePath;
    public static final String db_name = "orion_os_phone.sqlite3";

    /**
     * The first matching mode wins, in the order written. versionName is not read. The value 2 is
     * returned both for the first mode and when no mode matches.
     */
    public static int deviceType(String versionName) {
        if (OrionSpeakerMode.isModeXy()) {
            return 2;
        }
        if (OrionSpeakerMode.isModeYami()) {
            return 5;
        }
        if(OrionSpeakerMode.isModeTD())
            return 6;
        if (OrionSpeakerMode.isMODEXYCostDown()) {
            return 7;
        }
        if (OrionSpeakerMode.isModeXb()) {
            return 0;
        }
        if (OrionSpeakerMode.isModeBaomi()) {
            return 4;
        }
        if (OrionSpeakerMode.isModeNanoMobile()) {
            return 8;
        }
        if (OrionSpeakerMode.isModeHomeMobile()) {
            return 9;
        }
        if (OrionSpeakerMode.isModeNanoUnicom()) {
            return 10;
        }
        if (OrionSpeakerMode.isModeHomeUnicom()) {
            return 11;
        }
        if (OrionSpeakerMode.isModeScreen()) {
            return 12;
        }
        return 2;
    }

    /**
     * Packs major, minor and patch into one int, one byte each, e.g. "1.2.3" gives 0x01020300 =
     * 16909056. Order is kept only while each part is below 256. Parts after the third are
     * ignored.
     */
    public static int surportVersionConversion(String versionName) {
        String[] versionSplit = versionName.split("\\.");
        return Integer.parseInt(versionSplit[0]) * 0x1000000 + Integer.parseInt(versionSplit[1]) * 0x10000 + Integer.parseInt(versionSplit[2]) * 0x100;
    }

    /**
     * @param: targetVersionName 判断是否符合的版本号
     * @description: 匹配版本是否大于或者等于设定的版本（排除多余的数字，只取第一位，第二位和第三位）
     * @return: boolean
     * @method: surportVersionConversion
     */
    public static boolean surportVersionConversion(String optionVersionName, String targetVersionName) {
        // A null or empty version on either side gives false, and openDatabase then treats the
        // stored copy as outdated.
        if (TextUtils.isEmpty(optionVersionName) || TextUtils.isEmpty(targetVersionName))
            return false;
        String[] optionversionSplits = optionVersionName.split("\\.");
        int optioaVersionMain = Integer.parseInt(optionversionSplits[0]);
        int optionVersionMin = Integer.parseInt(optionversionSplits[1]);
        int optionVersionSub = Integer.parseInt(optionversionSplits[2]);
        String[] versionSplits = targetVersionName.split("\\.");
        int targetVersionMainInt = Integer.parseInt(versionSplits[0]);
        int targetVersionMinInt = Integer.parseInt(versionSplits[1]);
        int targetVersionSubInt = Integer.parseInt(versionSplits[2]);
        // Compares part by part, e.g. "2.10.0" against "2.9.5": majors equal, minor 10 > 9, so
        // true; "2.9.4" against "2.9.5" gives false.
        if (optioaVersionMain > targetVersionMainInt) {
            return true;
        } else if (optioaVersionMain == targetVersionMainInt) {
            if (optionVersionMin > targetVersionMinInt)
                return true;
            else if (optionVersionMin == targetVersionMinInt) {
                return optionVersionSub >= targetVersionSubInt;
            }
        }
        return false;
    }

    /**
     * Sums the three parts, so "1.2.3" and "3.2.1" both give 6; the result shows magnitude, not
     * order.
     */
    public static int ComparedAppVersion(String AppVersion) {
        if ("".equals(AppVersion)) return 0;
        String[] strSplitFirst = AppVersion.split("\\.");
        return Integer.parseInt(strSplitFirst[0]) + Integer.parseInt(strSplitFirst[1]) + Integer.parseInt(strSplitFirst[2]);
    }

    /**
     * @description: 数据库拷贝方法
     */
    public static void SaveDataFile(Context context, File saveFile) {
        FileOutputStream fout = null;
        InputStream is = null;
        File DatabaseFile = new File(pathStr);
        try {
            // The directory must exist before FileOutputStream can create saveFile inside it.
            if (!DatabaseFile.exists()) {
                DatabaseFile.mkdirs();
            }
            is = context.getClass().getClassLoader().getResourceAsStream("assets/orion_os_phone.sqlite3");
            fout = new FileOutputStream(saveFile);

            int c;
            byte[] buffer = new byte[1024 * 10];
            // read returns -1 at end of stream, and each pass writes at most 10240 bytes.
            while ((c = is.read(buffer)) > 0) {
                fout.write(buffer, 0, c);
            }
            fout.flush();
            fout.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            KInfocCommon.closeSilently(fout);
            KInfocCommon.closeSilently(is);
            saveFile.delete();
        }
    }

    public static SQLiteDatabase openDatabase(Context context) {
        System.out.println("filePath:" + filePath);
        File jhPath = new File(filePath);
        //查看数据库文件是否存在
        if (jhPath.exists()) {

            String s = Constant.getXYVersion();
            // The bundled database is re-copied when the app version is newer than the stored one.
            // The stored version is saved before the copy, so the next call sees them as equal and
            // does not copy again.
            if (!surportVersionConversion(s, PublicMethod.getVersion(OrionClient.getOrionContext()))) {
                // If the delete fails, the old file is kept and opened as it is.
                boolean delete = jhPath.delete();
                if (delete) {
                    Constant.saveXYVersion(PublicMethod.getVersion(OrionClient.getOrionContext()));
                    SaveDataFile(context, jhPath);
                    if (!jhPath.exists()) {
                        return null;
                    }
                }
            }

            SQLiteDatabase database;
            try {
                // Any failure while opening gives null instead of an exception.
                database = SQLiteDatabase.openOrCreateDatabase(filePath, null);
            } catch (Exception e) {
                return null;
            }
            return database;
        } else {
            //不存在则从 assets 拷贝数据库文件
            Constant.saveXYVersion(PublicMethod.getVersion(OrionClient.getOrionContext()));
            SaveDataFile(context, jhPath);
            // A missing file here means the copy failed.
            if (!jhPath.exists()) {
                return null;
            }
        }
        //拷贝完成后重新打开数据库
        SQLiteDatabase database = openDatabase(context);
        return database;
    }
}
