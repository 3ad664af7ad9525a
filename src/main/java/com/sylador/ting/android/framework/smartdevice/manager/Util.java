/*
 * Static helpers that put plugin (bundle) files in place and check them. They extract dex files,
 * resources and native libraries from APK archives, validate a bundle by a trailing marker and a
 * CPU tag, compare a plugin's signatures with the host's, and compare "major.minor" version
 * strings. Every extraction routine passes each destination path through isInsideDir before
 * writing, so an entry that resolves outside the target folder raises IOException instead of being
 * written. Shared state is isDebug, computed when the class loads, plus two lazily filled caches:
 * sApkZip for the host APK and sIs64Byte for the process bitness.
 */
package com.sylador.ting.android.framework.smartdevice.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.ProcessUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 相关工具类
 */
public class Util {

    public static final String XMLOG_TYPE_PLUGIN = "plugin";
    public static final String SUB_TYPE_PLUGIN_INFO = "pluginInfo";
    public static final String SUB_TYPE_DLD_RESULT = "dldResult";
    public static final String SUB_TYPE_DLD_TIME = "dldTime";
    public static final String SUB_TYPE_INST_TIME = "instTime";
    public static final String SUB_TYPE_INSTALL_RESULT = "instResult";
    public static final String SUB_TYPE_FIRST_USE_COST = "firstUseCost";

    public static final String PARAM_BUNDLES = "bundles";
    public static final String PARAM_BUNDLE_NAME = "name";

    public static final String PARAM_WEIT = "wait";
    public static final String PARAM_COST = "cost";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_MSG = "msg";

    private static final String KEY_FIRST_USE_BUNDLE = "first_use_";

    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;

    /**
     * Marker that isValidBundleFile expects as the last bytes of an accepted bundle file.
     */
    private static final String MARK_STR = "ximalaya-bunlde-endstr";

    /**
     * Same strings that isValidBundleFile compares against the CPU tag read from a bundle file.
     */
    public static final String CPU_V7 = "v7";
    public static final String CPU_V8 = "v8";

    /**
     * Evaluated once during class initialization. If BaseApplication.mAppInstance is still null at
     * that moment, isApkInDebug catches the resulting exception and the flag stays false for the
     * life of the process.
     */
    public static boolean isDebug = isApkInDebug(BaseApplication.mAppInstance);


    public static final String TAG = "bundle-framework";

    public static final int KEY = 9;
    private static final int BUF_SIZE = 8192;

    /**
     * Results of checkNeedUpdate. FORCE_UPDATE is also returned when either version string fails
     * checkVersion.
     */
    public static final int NEED_UPDATE = 1;
    public static final int FORCE_UPDATE = 2;
    public static final int NOT_UPDATE = 3;

    public static void Main(String[] args) {
        System.out.println("test");
    }

    /**
     * Encodes each byte as exactly two lowercase hex digits, so the result is twice the input
     * length. For example, byte -1 masks to 0xFF and gives "ff", while byte 10 gives "a", which is
     * padded to "0a".
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Copies only when isValidBundleFile returns true, and that check may instead delete the
     * source when its CPU tag does not suit this process. Every exception, including a failed
     * copy, is swallowed, so callers cannot tell whether the destination was written.
     */
    public static void checkAndCopyFile(String srcFile, String descFile) {
        try {
            if (isValidBundleFile(null, srcFile)) {
                copyFile(srcFile, descFile);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Compares major first, then minor, as integers. Local "1.2" vs remote "2.0" gives
     * FORCE_UPDATE, "1.2" vs "1.3" gives NEED_UPDATE, and "1.3" vs "1.2" or "2.0" vs "1.9" give
     * NOT_UPDATE. An unparsable version on either side also yields FORCE_UPDATE.
     */
    public static int checkNeedUpdate(String localV, String remoteV) {
        if (!checkVersion(localV) || !checkVersion(remoteV)) {
            return FORCE_UPDATE;
        }
        // Once checkVersion has passed, both arrays hold exactly two numeric parts, so indices 0
        // and 1 and the parseInt calls below cannot fail.
        String[] localSplit = localV.split("\\.");
        String[] remoteSplit = remoteV.split("\\.");
        if (Integer.parseInt(localSplit[0]) < Integer.parseInt(remoteSplit[0])) {
            return FORCE_UPDATE;
        } else if (Integer.parseInt(localSplit[0]) == Integer.parseInt(remoteSplit[0])) {
            // 如果主版本相同，不允许次版本低于新拉下来插件的次版本
            if (Integer.parseInt(localSplit[1]) < Integer.parseInt(remoteSplit[1])) {
                return NEED_UPDATE;
            } else {
                return NOT_UPDATE;
            }
        } else if (Integer.parseInt(localSplit[0]) > Integer.parseInt(remoteSplit[0])) {
            return NOT_UPDATE;
        } else {
            return NOT_UPDATE;
        }
    }

    /** 对比签名 */
    private static int checkSignatures(PackageInfo currInfo, PackageInfo otherInfo) {
        // The two flags record only whether each side has at least one signature, so a null or
        // empty array counts as unsigned and selects one of the NOT_SIGNED results.
        Signature[] currSigs = currInfo.signatures;
        Signature[] otherSigs = otherInfo.signatures;

        int currSigLen = 0;
        int otherSigLen = 0;
        if (otherSigs != null && otherSigs.length > 0) {
            otherSigLen = 1;
        }
        if (currSigs != null && currSigs.length > 0) {
            currSigLen = 1;
        }
        if (currSigs != null && otherSigs != null) {
            Logger.d("checkSignatures ", currSigs.length + "  " + otherSigs.length);
        }
        if (currSigLen == 0 && otherSigLen == 0) {
            return PackageManager.SIGNATURE_NEITHER_SIGNED;
        } else if (currSigLen == 0 && otherSigLen != 0) {
            return PackageManager.SIGNATURE_FIRST_NOT_SIGNED;
        } else if (currSigLen != 0 && otherSigLen == 0) {
            return PackageManager.SIGNATURE_SECOND_NOT_SIGNED;
        }

        // When both sides are signed, the arrays must have the same length and match byte for byte
        // at each index. The same signatures listed in a different order therefore give
        // SIGNATURE_NO_MATCH.
        if (currSigs.length == otherSigs.length) {
            for (int i = 0; i < currSigs.length; i++) {
                Signature currSig = currSigs[i];
                Signature otherSig = otherSigs[i];
                if (!Arrays.equals(currSig.toByteArray(), otherSig.toByteArray())) {
                    return PackageManager.SIGNATURE_NO_MATCH;
                }
            }
            return PackageManager.SIGNATURE_MATCH;
        } else {
            return PackageManager.SIGNATURE_NO_MATCH;
        }
    }


    /**
     * Accepts exactly two dot-separated integer parts. "1.2" passes, while "1", "1.2.3", "a.b" and
     * "" fail. "1." fails because split drops the trailing empty part, and ".1" fails when
     * parseInt rejects the empty first part.
     */
    public static boolean checkVersion(String version) {
        try {
            if (TextUtils.isEmpty(version)) {
                return false;
            }
            String[] strings = version.split("\\.");
            if (strings == null || strings.length != 2) {
                return false;
            }
            // Parsed only so that a non-numeric part throws into the catch and returns false; the
            // values themselves are discarded.
            int major = Integer.parseInt(strings[0]);
            int minor = Integer.parseInt(strings[1]);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the direct children of downloadPath. A child directory is removed only if it is
     * already empty, since File.delete does not recurse. A missing folder makes listFiles return
     * null and the loop throw, which the catch absorbs.
     */
    public static void clearDownloadSpace(String downloadPath) {
        try {
            File file = new File(downloadPath);
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every archive entry whose name ends in ".dex" to dexPath under the same relative
     * name, so "classes2.dex" becomes dexPath/classes2.dex. The zip file is closed in finally even
     * when an entry fails.
     */
    public static void copyDex(String apkPath, String dexPath) throws Exception {
        ZipFile zipFile = null;
        try {
            File dexPathFile = new File(dexPath);
            if (!dexPathFile.exists()) {
                dexPathFile.mkdirs();
            }
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.endsWith(".dex")) {
                    try {
                        File dFile = new File(dexPath, entryName);
                        // A name such as "../x.dex" resolves outside dexPath and aborts the whole
                        // extraction with IOException before any byte of that entry is written.
                        if (!isInsideDir(dexPathFile, dFile)) {
                            throw new IOException("invalid zip entry: " + entryName);
                        }
                        // copyStreamToFile closes the entry stream once its copy finishes.
                        copyStreamToFile(zipFile.getInputStream(entry), dFile.getAbsolutePath());
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates or truncates dstPath and copies srcPath into it in 8 KB chunks. Failures are printed
     * and rethrown, and both streams are closed in finally.
     */
    public static void copyFile(String srcPath, String dstPath) throws Exception {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            File srcFile = new File(srcPath);
            File desFile = new File(dstPath);
            bis = new BufferedInputStream(new FileInputStream(srcFile));
            bos = new BufferedOutputStream(new FileOutputStream(desFile));
            byte[] buffer = new byte[8192];
            int read = 0;
            while ((read = bis.read(buffer, 0, buffer.length)) > 0) {
                bos.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same copy as copyFile, but a null or empty path is rejected up front with a plain Exception
     * rather than failing in the stream constructors.
     */
    public static void copyFileToFile(String srcPath, String dstPath) throws Exception {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            throw new Exception("file path is null");
        }

        BufferedOutputStream fos = null;
        BufferedInputStream fis = null;

        try {
            fis = new BufferedInputStream(new FileInputStream(srcPath));
            fos = new BufferedOutputStream(new FileOutputStream(dstPath));
            byte[] buffer = new byte[8192];
            int read = 0;
            while ((read = (fis.read(buffer))) > 0) {
                fos.write(buffer, 0, read);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取系统版本号,释放jar包
     */
    public static File copyJarToSD(Context context, String fileName, String localFileName) {
        // Copies the asset fileName into the app's internal files directory as localFileName +
        // ".apk", overwriting any earlier copy; for example ("plugin.jar", "p1") gives
        // filesDir/p1.apk. Returns null for a null context, or when any step fails after the error
        // is logged.
        if (context == null) {
            return null;
        }

        InputStream in = null;
        FileOutputStream fout = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            File dire = context.getFilesDir();
            File localFile = new File(dire, localFileName + ".apk");
            fout = new FileOutputStream(localFile);

            byte[] bytes = new byte[1024];
            int mReaded;
            while ((mReaded = in.read(bytes)) > 0) {
                fout.write(bytes, 0, mReaded);
            }
            return localFile;
        } catch (Exception e) {
            Logger.i("copyJarToSD", e.toString());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Extracts only AndroidManifest.xml and resources.arsc (names compared without case) and
     * entries under "assets/" or "res/" (case-sensitive prefixes) into resPath, keeping their
     * relative paths. Dex files and native libraries stay in the archive.
     */
    public static void copyResource(String apkPath, String resPath) throws Exception {
        ZipFile zipFile = null;
        try {
            File resPathFile = new File(resPath);
            if (!resPathFile.exists()) {
                resPathFile.mkdirs();
            }
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();

                if (entryName.equalsIgnoreCase("AndroidManifest.xml")
                        || entryName.equalsIgnoreCase("resources.arsc")
                        || entryName.startsWith("assets/") || entryName.startsWith("res/")) {
                    InputStream in = null;
                    FileOutputStream out = null;
                    try {
                        in = zipFile.getInputStream(entry);

                        // 文件名中的 * 替换为路径分隔符
                        String outputFileName = resPath + "/" + entryName;
                        outputFileName = outputFileName.replaceAll("\\*", "/");
                        // The containment check runs after the '*' replacement, so a name whose
                        // replaced characters form a path leading out of resPath is rejected as
                        // well.
                        if (!isInsideDir(resPathFile, new File(outputFileName))) {
                            throw new IOException("invalid zip entry: " + entryName);
                        }

                        // For a directory entry such as "res/drawable/", the text before the last
                        // '/' is the directory itself, so mkdirs creates it and the isDirectory
                        // check skips the entry. The continue still runs the finally block, which
                        // closes the entry stream.
                        File tempFile = new File(outputFileName.substring(0,
                                outputFileName.lastIndexOf('/')));
                        if (!tempFile.exists()) {
                            tempFile.mkdirs();
                        }
                        File file = new File(outputFileName);
                        if (file.isDirectory()) {
                            continue;
                        }
                        out = new FileOutputStream(outputFileName);

                        byte[] buffer = new byte[1024];
                        int read = 0;
                        while ((read = (in.read(buffer))) > 0) {
                            out.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        throw e;
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies each direct child of soRootDir into localLibPath under the same name, creating the
     * destination folder first. A child that fails, such as a subdirectory that cannot be opened
     * as a file, is printed and skipped, and the remaining files are still copied.
     */
    public static void copySo(String soRootDir, String localLibPath) {
        File file = new File(soRootDir);
        if (!file.exists()) {
            return;
        }
        File localLibFile = new File(localLibPath);
        if (!localLibFile.exists()) {
            localLibFile.mkdirs();
        }
        File[] soFiles = file.listFiles();
        if (soFiles == null || soFiles.length == 0) {
            return;
        }
        for (File soFile : soFiles) {
            try {
                copyFile(soFile.getAbsolutePath(),
                        localLibFile.getAbsolutePath() + File.separator + soFile.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes ownership of in: closing the BufferedInputStream wrapper in finally also closes the
     * caller's stream, so the caller must not reuse it. The destination file is created or
     * truncated.
     */
    public static void copyStreamToFile(InputStream in, String filePath) throws Exception {
        if (in == null || TextUtils.isEmpty(filePath)) {
            throw new Exception("file path is null");
        }

        BufferedOutputStream fos = null;
        BufferedInputStream fis = null;

        try {
            fis = new BufferedInputStream(in);
            fos = new BufferedOutputStream(new FileOutputStream(new File(filePath)));
            byte[] buffer = new byte[8192];
            int read = 0;
            while ((read = (fis.read(buffer))) > 0) {
                fos.write(buffer, 0, read);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recreates the folders named by relativePath under baseDirPath, skipping empty segments, then
     * copies srcFilePath under the last segment. For "a/b/c.so" it creates base/a and base/a/b and
     * copies to base/a/b/c.so. A single segment such as "c.so" leaves the loop empty and matches
     * neither copy branch, so nothing is copied.
     */
    public static void createPathDirAndCopyFile(File baseDirPath, String relativePath,
            String srcFilePath) throws Exception {
        // split takes a regular expression; File.separator is "/" on Android, which has no special
        // meaning in a regex.
        String[] split = relativePath.split(File.separator);
        String filePath = baseDirPath.getAbsolutePath();
        for (int i = 0; i < split.length - 1; i++) {
            String dirPath = split[i];
            if (dirPath != null && !dirPath.equals("")) {
                filePath = filePath + File.separator + dirPath;
                File f = new File(filePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
            }
        }
        // With two parts the copy goes straight into baseDirPath: "/c.so" becomes base/c.so, and
        // "a/c.so" creates base/a but also writes base/c.so.
        if (split.length == 2) {
            copyFileToFile(srcFilePath,
                    baseDirPath.getAbsolutePath() + File.separator + split[split.length - 1]);
        }
        if (split.length > 2) {
            copyFileToFile(srcFilePath, filePath + File.separator + split[split.length - 1]);
        }
    }

    /**
     * Reads back the layout encryptionFile writes. The first read, of up to 2048 bytes, is the
     * header block; it is XORed with key and returned as a string, and every later byte is copied
     * to dstFile unchanged. The string is built from the whole 2048-byte array, so it still
     * includes the '#' padding after the header text.
     */
    public static String decryptionFile(File srcFile, File dstFile, int key) throws Exception {
        FileInputStream in = null;
        FileOutputStream out = null;
        String header = null;
        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(dstFile);
            byte[] buffer = new byte[2048];
            byte[] result = new byte[2048];
            int count = in.read(buffer);
            for (int i = 0; i < count; i++) {
                // XOR with the same key undoes the encoding. With key 9, a stored 0x68 becomes 'a'
                // (0x61), and padding stored as 0x2A becomes '#' (0x23).
                result[i] = (byte) (buffer[i] ^ key);
            }
            header = new String(result);
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return header;
    }

    /**
     * Deletes a file, or a directory after recursively deleting its contents. A missing path
     * counts as success. The first child that cannot be deleted stops the walk and returns false,
     * leaving the rest in place.
     */
    public static boolean deleteFile(File file) throws Exception {
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        } else {
            File[] files = file.listFiles();
            for (File file2 : files) {
                if (!deleteFile(file2)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Empties folderPath but keeps the folder itself: subdirectories are emptied recursively and
     * then removed, and files are deleted directly. Returns false at the first failure. folderPath
     * must be an existing readable directory, since listFiles returns null otherwise.
     */
    public static boolean deleteFolderKeepRootDir(String folderPath) throws Exception {
        File file = new File(folderPath);
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                if (!deleteFolderKeepRootDir(folderPath + File.separator + files[i].getName())
                        || !files[i].delete()) {
                    return false;
                }
            } else {
                if (!files[i].delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes a fixed 2048-byte header block, made of the header text padded with '#' and each byte
     * XORed with key, then copies srcFile unchanged after it. Header bytes beyond 2048 are cut
     * off. decryptionFile reads the same layout back.
     */
    public static void encryptionFile(File srcFile, File tarFile, int key, String header)
            throws Exception {
        FileInputStream in = null;
        FileOutputStream out = null;

        try {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(tarFile);
            byte[] temp = new byte[2048];
            byte[] b = header.getBytes();
            for (int i = 0; i < temp.length; i++) {
                if (i < b.length) {
                    temp[i] = b[i];
                } else {
                    temp[i] = '#';
                }
            }
            for (int i = 0; i < temp.length; i++) {
                // write(int) keeps only the low 8 bits, so with key 9 the character 'a' (0x61) is
                // stored as 0x68 and '#' as 0x2A.
                out.write(temp[i] ^ key);
            }
            int c;
            // temp is reused as the copy buffer once the header block has been written.
            while ((c = in.read(temp)) != -1) {
                out.write(temp, 0, c);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                throw e;
            }
        }
    }


    /**
     * Calls the protected ClassLoader.findLibrary through reflection and reports whether the given
     * loader resolves libName to a non-empty path. A missing application instance, a null loader
     * or any reflection failure gives false.
     */
    public static boolean findLibrary(final String libName, final ClassLoader classLoader) {
        try {
            if (BaseApplication.mAppInstance == null) {
                return false;
            }

            if (classLoader == null) {
                return false;
            }

            final Class[] params = new Class[1];
            params[0] = String.class;
            final Method findLibrary =
                    ClassLoader.class.getDeclaredMethod("findLibrary", params);
            findLibrary.setAccessible(true);
            final String result = (String) findLibrary.invoke(classLoader, libName);
            if (TextUtils.isEmpty(result)) {
                return false;
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    private static ZipFile sApkZip = null;

    /**
     * Lazily opens the host app's own APK as a ZipFile and caches it in sApkZip. If opening fails,
     * the field stays null, this returns null, and the next call tries again.
     */
    public static ZipFile getApk() {
        if (sApkZip == null) {
            loadZip();
        }

        return sApkZip;
    }

    /**
     * 获得系统cpu类型 ，未找到，返回-1
     */
    public static int getDeviceCpuType() {
        // Checks run in a fixed order: an x86 os.arch wins first, then the ABI text is searched
        // for arm64-v8a, armeabi-v7a and armeabi. armeabi-v7a must be tested before armeabi
        // because "armeabi-v7a" contains "armeabi". For example, {arm64-v8a, armeabi-v7a, armeabi}
        // becomes "[arm64-v8a, armeabi-v7a, armeabi]" and returns 3.
        final String arch = System.getProperty("os.arch");
        if (!TextUtils.isEmpty(arch)) {
            if (arch.contains("86")) {
                return 4;
            }
        }
        String abiList = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abiList = Arrays.toString(Build.SUPPORTED_ABIS);
        } else {
            // Before Lollipop the two legacy ABI fields are concatenated, such as "armeabi-v7a" +
            // "armeabi", and the system property is appended when reflection succeeds. Substring
            // search still works on the joined text.
            String abi = android.os.Build.CPU_ABI;
            String abi2 = android.os.Build.CPU_ABI2;
            abiList = abi + abi2;
            try {
                String cpuABI = (String) Class.forName("android.os.SystemProperties")
                        .getDeclaredMethod("get", String.class)
                        .invoke(null, "ro.product.cpu.abi");
                if (!TextUtils.isEmpty(cpuABI)) {
                    abiList = abiList + cpuABI;
                }
            } catch (Exception e) {
            }
        }
        if (abiList.contains("arm64-v8a")) {
            return 3;
        }
        if (abiList.contains("armeabi-v7a")) {
            return 2;
        }
        if (abiList.contains("armeabi")) {
            return 1;
        }
        return -1;
    }

    /**
     * Computes the CRC-32 of the whole file, which zipFileOrDirectory needs for STORED entries.
     * Read errors propagate, while a failed close is only printed.
     */
    public static long getFileCRC(File file) throws IOException {
        BufferedInputStream bs = null;
        try {
            CRC32 crc32 = new CRC32();
            int len = 0;
            byte[] buf = new byte[1024];
            bs = new BufferedInputStream(new FileInputStream(file));
            while ((len = bs.read(buf)) != -1) {
                crc32.update(buf, 0, len);
            }
            return crc32.getValue();
        } finally {
            try {
                if (bs != null) {
                    bs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return 如果file正常，返回32位md5，否则返回null
     */
    public static String getMd5ByFile(File file) {
        // Memory-maps the whole file read-only and digests it in a single update call.
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer =
                    in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 keeps the digest positive. toString(16) drops leading zeros, so the loop
            // pads back to 32 characters; a digest starting 0x00 0x1f would give 30 digits and
            // gain two zeros.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
            while (value.length() < 32) {
                value = "0" + value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 获取输入流的md5值
     */
    public static String getMd5ByStream(InputStream in) throws Exception {
        // Reads in to the end of the stream without closing it, so the caller keeps ownership.
        StringBuffer sb = new StringBuffer();
        MessageDigest md5 = MessageDigest.getInstance("MD5");

        byte[] temp = new byte[1024];
        int count = -1;
        while ((count = in.read(temp)) != -1) {
            md5.update(temp, 0, count);
        }
        byte[] md5Array = md5.digest();
        for (int i = 0; i < md5Array.length; i++) {
            // Adding 256 gives a value from 256 to 511, which always prints as three hex digits
            // starting with '1'. Dropping that digit leaves a zero-padded pair: 0x0a gives 266,
            // then "10a", then "0a".
            sb.append(Integer.toString((md5Array[i] & 0xff) + 256, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * 出错时返回空字符串
     */
    public static String getMd5ByZipEntry(ZipFile zipFile, ZipEntry entry) {
        // getMd5ByStream leaves its stream open, so this method closes the entry stream itself in
        // finally.
        String value = "";
        InputStream in = null;

        try {
            in = zipFile.getInputStream(entry);

            value = getMd5ByStream(in);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e) {

                }
            }
        }
        return value;
    }

    public static long getTotalFileNotDirSize(File dir) {
        // Returns 0 for a null path, a missing path or a plain file.
        if (dir == null || !dir.exists() || dir.isFile()) {
            return 0;
        }
        long total = 0;
        for (File file : dir.listFiles()) {
            // 只统计直接子文件的大小，不递归子文件夹
            if (file.isFile()) {
                total += file.length();
            }
        }
        return total;
    }

    /**
     * 此方法用来统计文件夹中文件的总大小 (当文件夹中含有文件夹时，递归统计里面的文件)
     */
    public static long getTotalSizeOfFilesInDir(final File file) {
        // A plain file returns its own length. Directories sum their children recursively, and a
        // directory whose listing returns null adds 0.
        if (file.isFile())
            return file.length();
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null)
            for (final File child : children)
                total += getTotalSizeOfFilesInDir(child);
        return total;
    }

    /**
     * 根据名称生成md5形式的缓存key
     */
    public static String hashKeyForDisk(String key) {
        // Returns the MD5 of the key's bytes in the platform default charset as 32 hex characters.
        // If MD5 is unavailable, the decimal hashCode is used instead; it can be negative and can
        // be shared by different keys.
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * Cached result of is64Bit; null means it has not been computed yet.
     */
    private static Boolean sIs64Byte = null;

    /**
     * Reports whether the current process runs as 64-bit by calling VMRuntime.is64Bit through
     * reflection. Before Lollipop, on a non-Boolean result, or on any failure, it stores and
     * returns false, so later calls read the cached value without reflecting again.
     */
    private static boolean is64Bit() {
        if (sIs64Byte != null) {
            return sIs64Byte;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                sIs64Byte = false;
                return false;
            }
            final Class vm = Class.forName("dalvik.system.VMRuntime");
            final Method getRuntime = vm.getDeclaredMethod("getRuntime");
            final Object runtime = getRuntime.invoke(null);
            final Method is64Bit = vm.getDeclaredMethod("is64Bit");
            final Object result = is64Bit.invoke(runtime);
            if (result instanceof Boolean) {
                sIs64Byte = (Boolean) result;
                return sIs64Byte;
            }
        } catch (Throwable e) {
            Logger.i(TAG, "is64Bit throw exception " + e);
        }
        sIs64Byte = false;
        return false;
    }

    /**
     * Returns whether the application info is flagged debuggable; a null context or any other
     * failure reads as false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Default ABI sets consulted by isExitAbi when the caller-supplied list has no match. Each is
     * filled by the instance initializer of an anonymous ArrayList subclass.
     */
    static List<String> SUPPORTED_64_BIT_ABIS = new ArrayList<String>() {
        {
            add("arm64-v8a");
            add("x86_64");
        }
    };
    static List<String> SUPPORTED_32_BIT_ABIS = new ArrayList<String>() {
        {
            add("armeabi");
            add("armeabi-v7a");
            add("x86");
        }
    };

    /**
     * True when abi appears in specialAbis or in the default list for the requested bitness. With
     * is64 true, abi "armeabi-v7a" and no specials, the result is false; adding "armeabi-v7a" to
     * specialAbis makes it true.
     */
    static boolean isExitAbi(boolean is64, String[] specialAbis, String abi) {
        if (specialAbis != null && specialAbis.length > 0) {
            for (String newAbi : specialAbis) {
                if (newAbi.equals(abi)) {
                    return true;
                }
            }
        }
        if (is64) {
            for (String newAbi : SUPPORTED_64_BIT_ABIS) {
                if (newAbi.equals(abi)) {
                    return true;
                }
            }
        } else {
            for (String newAbi : SUPPORTED_32_BIT_ABIS) {
                if (newAbi.equals(abi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An accepted file must exist, be readable, be a regular file and hold at least one byte, so
     * directories and empty files are rejected.
     */
    public static final boolean isLegalFile(File file) {
        if (file == null || !file.exists() || !file.canRead() || !file.isFile()
                || file.length() <= 0)
            return false;
        else
            return true;
    }

    /**
     * 校验首次使用给bundle是否合法 不合法的删除
     *
     * @param keyFirstUseBundle
     * @param path
     */
    public static boolean isValidBundleFile(String keyFirstUseBundle, String path) {
        // Expects [int headerLength][header][int cpuLength][cpu tag] at the start and the marker
        // at the very end. Returns false when the marker is absent or any read fails, including
        // files shorter than the marker, where the negative seek throws, and files not writable,
        // since the file is opened read-write. A tag "v7" in a 64-bit process or "v8" in a 32-bit
        // one deletes the file and returns false; otherwise true.
        RandomAccessFile randomAccessFile = null;
        try {
            File file = new File(path);
            randomAccessFile = new RandomAccessFile(path, "rw");
            byte[] b = MARK_STR.getBytes();
            int strLen = b.length;
            randomAccessFile.seek(randomAccessFile.length() - strLen);
            byte[] readStr = new byte[strLen];
            randomAccessFile.readFully(readStr);
            if (MARK_STR.equals(new String(readStr))) {
                // 找到标记字符
                randomAccessFile.seek(0);
                // readInt consumes 4 bytes, so the CPU length field sits at offset headerLength +
                // 4; a 10-byte header puts it at offset 14.
                int headerLength = randomAccessFile.readInt();
                byte[] header = new byte[headerLength];
                randomAccessFile.read(header);

                String headerStr = new String(header);
                randomAccessFile.seek(0);
                randomAccessFile.seek(headerLength + 4);
                int cpuTypelen = randomAccessFile.readInt();
                String apkCpu = "";
                // Only lengths 1 to 7 are read as a tag. Any other length, or a tag other than the
                // two rejected ones, leaves the file accepted.
                if (cpuTypelen > 0 && cpuTypelen < 8) {
                    byte[] cpuType = new byte[cpuTypelen];
                    randomAccessFile.read(cpuType);
                    apkCpu = new String(cpuType);

                    if (is64Bit()) {
                        if ("v7".equals(apkCpu)) {
                            file.delete();
                            return false;
                        }
                    } else {
                        if ("v8".equals(apkCpu)) {
                            file.delete();
                            return false;
                        }
                    }
                }
            } else {
                // 找不到标记字符
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    public static void killAllOtherProcess(Context context) {
        ProcessUtil.killAllOtherProcess(context);
    }

    /**
     * Synchronized so that concurrent first callers of getApk open the APK only once. The null
     * check is repeated inside the lock because another thread may have filled sApkZip while this
     * one waited.
     */
    private synchronized static void loadZip() {
        if (sApkZip != null) {
            return;
        }

        try {
            sApkZip = new ZipFile(BaseApplication.mAppInstance.getApplicationInfo().sourceDir);
        } catch (Throwable t) {
            t.printStackTrace();
            return;
        }
    }

    /**
     * Extracts every entry of zipfile under folderPath, preserving relative paths and turning '*'
     * in names into '/'. Any entry resolving outside folderPath aborts with IOException, and the
     * archive is closed in finally.
     */
    public static void unZipFiles(File zipfile, String folderPath) throws IOException {
        ZipFile zfile = new ZipFile(zipfile);
        try {
            File dir = new File(folderPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            Enumeration<? extends ZipEntry> zList = zfile.entries();
            ZipEntry ze = null;
            byte[] buf = new byte[1024];
            while (zList.hasMoreElements()) {
                ze = (ZipEntry) zList.nextElement();
                String zn = ze.getName();
                String outputFileName = folderPath + "/" + zn;
                outputFileName = outputFileName.replaceAll("\\*", "/");
                if (!isInsideDir(dir, new File(outputFileName))) {
                    throw new IOException("invalid zip entry: " + zn);
                }
                InputStream in = zfile.getInputStream(ze);
                // The text before the last '/' is the entry's parent folder, or the folder itself
                // for a directory entry such as "lib/". That entry is then skipped after its
                // stream is closed.
                File dirFile = new File(outputFileName.substring(0,
                        outputFileName.lastIndexOf('/')));
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                if (new File(outputFileName).isDirectory()) {
                    in.close();
                    continue;
                }
                FileOutputStream outputStream = new FileOutputStream(outputFileName);
                int readLen = 0;
                while ((readLen = in.read(buf)) > 0) {
                    outputStream.write(buf, 0, readLen);
                }
                in.close();
                outputStream.close();
            }
        } finally {
            zfile.close();
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and symbolic links. The added trailing
     * separator keeps a sibling with a longer name out, so "/data/lib2/a" does not match the
     * prefix "/data/lib/". The folder itself also counts as inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * Replaces the whole content of patchStateFile, since FileWriter opens without append.
     * Failures are printed and ignored.
     */
    public static void updatePatchState(File patchStateFile, String content) {
        try {
            if (!patchStateFile.exists()) {
                patchStateFile.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(patchStateFile);
            fileWriter.write(content);
            fileWriter.flush();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 验证中途插件拉拣是需要根据签名验证得
     *
     * @param context
     * @param filePath
     * @return
     */
    public static boolean verifyPluginFileSignature(Context context, String filePath) {
        // Compares the archive's signatures with the host app's and accepts only SIGNATURE_MATCH.
        // Any Throwable ends in false, including one raised when the archive's PackageInfo is null
        // on reaching checkSignatures.
        if (!new File(filePath).exists()) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo packageInfo = pm.getPackageArchiveInfo(filePath, PackageManager
                    .GET_SIGNATURES);
            PackageInfo hostPackageInfo =
                    pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            int result =
                    checkSignatures(packageInfo, hostPackageInfo);
            return result == PackageManager.SIGNATURE_MATCH;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True only when both strings pass checkVersion and both parts are numerically equal. "1.02"
     * therefore equals "1.2", while "1.2.0" fails checkVersion and never equals anything.
     */
    public static boolean versionEqual(String localVersion, String remoteVersion) {
        if (checkVersion(localVersion) && checkVersion(remoteVersion)) {
            String[] localVersions= localVersion.split("\\.");
            String[] remoteVersions= remoteVersion.split("\\.");

            if(Integer.parseInt(localVersions[0]) == Integer.parseInt(remoteVersions[0])){
                if(Integer.parseInt(localVersions[1]) == Integer.parseInt(remoteVersions[1])) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * A single file becomes one entry named after it. For a directory, its children are added at
     * the archive root without the directory's own name, so zipping "out" that holds res/a.png
     * gives the entry "res/a.png". Closing the stream in finally finishes the archive.
     */
    public static void zip(String inputFilename, String zipFilename) throws IOException {
        ZipOutputStream zipOut = null;
        try {
            File zipFile = new File(zipFilename);
            File inputFile = new File(inputFilename);
            zipOut = new ZipOutputStream(new FileOutputStream(zipFile));
            if (inputFile.isFile()) {
                zipFileOrDirectory(zipOut, inputFile, "");
            } else {
                File[] entries = inputFile.listFiles();
                for (int i = 0; i < entries.length; i++) {
                    zipFileOrDirectory(zipOut, entries[i], "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (null != zipOut) {
                try {
                    zipOut.close();
                    zipOut = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recurses depth-first, extending the entry prefix with each folder name plus '/'. An empty
     * folder adds no entry.
     */
    private static void zipFileOrDirectory(ZipOutputStream out, File inputFile,
            String filePrefixName) throws IOException {
        FileInputStream fileIn = null;
        try {
            if (!inputFile.isDirectory()) {
                byte[] buf = new byte[4 * 1024];
                fileIn = new FileInputStream(inputFile);
                ZipEntry zipEntry = new ZipEntry(filePrefixName + inputFile.getName());
                // -------raw和assets两个文件夹的文件以STORED方式压缩-------------------
                if (inputFile.getAbsolutePath().contains("/res/raw") || inputFile
                        .getAbsolutePath().contains("/assets")) {
                    Logger.i(TAG, "raw or assets : " + inputFile
                            .getAbsolutePath());
                    // ZipOutputStream needs the size, compressed size and CRC before putNextEntry
                    // for a STORED entry. Both sizes are equal because the data is not compressed.
                    zipEntry.setMethod(ZipEntry.STORED);
                    zipEntry.setSize(inputFile.length());
                    zipEntry.setCompressedSize(inputFile.length());
                    zipEntry.setCrc(getFileCRC(inputFile));
                }
                out.putNextEntry(zipEntry);
                int len = 0;
                while ((len = fileIn.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.closeEntry();
            } else {
                File[] entries = inputFile.listFiles();
                for (int i = 0; i < entries.length; i++) {
                    zipFileOrDirectory(out, entries[i],
                            filePrefixName + inputFile.getName() + "/");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (null != fileIn) {
                try {
                    fileIn.close();
                    fileIn = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
