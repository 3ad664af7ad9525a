/*
 * Static file helpers for cache cleanup, size measurement, free-space queries, file copying and
 * reading text from files or bundled assets. Size queries share one recursive walker,
 * sizeOfDirectory, while getFileSize walks with an explicit stack instead. Failures are mostly
 * reported through return codes (ERROR, 0, null, empty string) or printed stack traces rather than
 * thrown. Every public method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the
 * same number, and each early return repeats the o call first.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.sylador.ting.android.framework.smartdevice.commoninterface.IHandleOk;
import com.sylador.ting.android.framework.smartdevice.manager.ImageManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Stack;

public class FileUtil {
    /**
     * Value returned by the free-space methods when the size cannot be obtained; callers test for
     * a result below zero.
     */
    static final int ERROR = -1;

    private static final String ENCODE = "UTF-8";

    /**
     * Clears the image SD-card cache on a background thread, then calls handleReady.onReady in
     * onPostExecute, which AsyncTask runs on the main thread after the work finishes; a null
     * handleReady just skips the callback.
     */
    public static void cleanCacheFile(final Context context, final IHandleOk handleReady) {
        AppMethodBeat.i(33207);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                AppMethodBeat.i(33179);
                ImageManager.clearSDCardCache();
                AppMethodBeat.o(33179);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                AppMethodBeat.i(33181);
                if (handleReady != null) {
                    handleReady.onReady();
                }
                AppMethodBeat.o(33181);
            }
        }.execute();
        AppMethodBeat.o(33207);
    }


    /**
     * Returns the File whether or not creation worked; missing parent directories are made first
     * because createNewFile fails without them, and any exception is only printed.
     */
    public static File fileIsExistCreate(String fileName) {
        AppMethodBeat.i(33203);
        File f = new File(fileName);
        if (!f.exists()) {
            try {
                File parent = f.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                f.createNewFile();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(33203);
        return f;
    }

    /**
     * Stricter than isExternalMemoryAvailable: storage must be mounted and its root must also be
     * writable.
     */
    public static boolean checkSdcard() {
        AppMethodBeat.i(33209);
        boolean flag = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().canWrite()) {
            flag = true;
        }
        AppMethodBeat.o(33209);
        return flag;
    }

    /**
     * 获取缓存大小
     */
    public final static long getCachesSize() {
        AppMethodBeat.i(33214);
        long cacheSize = 0;
        // When storage is missing or read-only the cache is reported as 0 rather than measured.
        if (checkSdcard()) {
            File extC = new File(ImageManager.DOWNLOAD_CACHE_DIR);
            cacheSize += sizeOfDirectory(extC);

        }
        AppMethodBeat.o(33214);
        return cacheSize;

    }


    /**
     * 返回文件夹大小(bytes)
     */
    public static long sizeOfDirectory(final File dir) {
        AppMethodBeat.i(33224);
        // A missing or null path counts as 0 bytes, and a plain file returns its own length, so
        // callers can pass any path.
        if (dir == null || !dir.exists()) {
            AppMethodBeat.o(33224);
            return 0;
        }
        if (!dir.isDirectory()) {
            long result = dir.length();
            AppMethodBeat.o(33224);
            return result;
        }
        long size = 0;

        final File[] all = dir.listFiles();
        // listFiles returns null on I/O errors or when listing is refused; every branch here ends
        // in 0, so an unlistable directory counts as empty.
        if (all == null) {
            String errmsg = null;
            if (!dir.exists())
                errmsg = dir + " does not exist";
            else if (!dir.isDirectory())
                errmsg = dir + " is not a directory";

            if (errmsg != null) {
                AppMethodBeat.o(33224);
                return 0;
            }
            AppMethodBeat.o(33224);
            return 0;
        }

        for (int i = 0; i < all.length; i++) {
            final File file = all[i];
            // Recurses into each subdirectory; for a tree with a 10-byte file and a subfolder
            // holding 5 bytes, the sum is 10 + 5 = 15.
            size += file.isDirectory() ? sizeOfDirectory(file) : file.length();
        }
        AppMethodBeat.o(33224);
        return size;
    }

    /**
     * 获取下载目录大小
     */
    public static long sizeOfDownloadDirectory(Context context) {
        AppMethodBeat.i(33219);
        // The save path comes from StorageUtils; an empty path or one that is not an existing
        // directory yields 0.
        String dir = StorageUtils.getCurSavePath();
        if (TextUtils.isEmpty(dir)) {
            AppMethodBeat.o(33219);
            return 0;
        }

        File file = new File(dir);
        if (!file.isDirectory()) {
            AppMethodBeat.o(33219);
            return 0;
        }

        long dirL = sizeOfDirectory(file);
        AppMethodBeat.o(33219);
        return dirL;
    }


    public static boolean deleteDir(String dir) {
        AppMethodBeat.i(33251);

        boolean deleteDir = deleteDir(new File(dir));
        AppMethodBeat.o(33251);
        return deleteDir;
    }

    /**
     * Deletes depth-first so each directory is emptied before its own delete; returns true for any
     * non-null argument, whatever the individual deletes did.
     */
    public static boolean deleteDir(File dir) {
        AppMethodBeat.i(33250);
        if (dir == null) {
            AppMethodBeat.o(33250);
            return false;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteDir(file);
                }
            }
            // Any entry whose path contains "download" is kept; since children's paths include the
            // parent's, a folder named download and everything beneath it survive, while other
            // siblings are removed.
            if (!dir.getPath().contains("download")) {
                dir.delete();
            }
        } else {
            if (!dir.getPath().contains("download")) {
                dir.delete();
            }
        }
        AppMethodBeat.o(33250);
        return true;
    }

    public static boolean isExternalMemoryAvailable() {
        AppMethodBeat.i(33237);
        boolean available = android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        AppMethodBeat.o(33237);
        return available;
    }

    /**
     * 获取可用的SDCard的大小
     *
     * @return 返回值<0代表无法获取或SDCard不可用<br>
     * 返回值［单位byte］
     */
    public static long getAvailableExternalMemorySize() {
        AppMethodBeat.i(33239);
        try {
            if (isExternalMemoryAvailable()) {

                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                AppMethodBeat.o(33239);
                return availableBlocks * blockSize;
            } else {
                AppMethodBeat.o(33239);
                return ERROR;
            }
        } catch (Exception e) {

            AppMethodBeat.o(33239);
            return ERROR;
        }
    }

    /**
     * 从给定的路径获取可用的内存大小
     * file 文件绝对路径
     *
     * @return 返回值<0代表无法获取或SDCard不可用
     * 返回值［单位byte］
     */
    public static long getAvailableMemorySize(File file) {
        AppMethodBeat.i(33245);
        try {
            if (file != null && file.exists()) {
                StatFs stat = new StatFs(file.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                AppMethodBeat.o(33245);
                return availableBlocks * blockSize;
            } else {
                AppMethodBeat.o(33245);
                return ERROR;
            }
        } catch (Exception e) {

            AppMethodBeat.o(33245);
            return ERROR;
        }
    }

    public static long getFileSize(String pathName) {
        AppMethodBeat.i(33253);
        // An empty or null path yields 0 before any File is built.
        if (TextUtils.isEmpty(pathName)) {
            AppMethodBeat.o(33253);
            return 0;
        }
        long fileSize = getFileSize(new File(pathName));
        AppMethodBeat.o(33253);
        return fileSize;
    }

    /**
     * 获得文件大小
     *
     * @param file 文件对象
     */
    public static long getFileSize(File file) {
        AppMethodBeat.i(33257);
        if (file == null || !file.exists()) {
            AppMethodBeat.o(33257);
            return 0;
        }
        // An unreadable root is reported as 0 instead of a partial total.
        if (!file.canRead()) {
            AppMethodBeat.o(33257);
            return 0;
        }

        if (file.isFile()) {
            long size = file.length();
            AppMethodBeat.o(33257);
            return size;
        }

        long totalSize = 0;
        // Walks the tree iteratively with a stack, so deep nesting does not grow the call stack as
        // sizeOfDirectory's recursion does.
        Stack<File> dirs = new Stack<File>();
        dirs.push(file);
        while (!dirs.empty()) {
            File f = dirs.pop();
            if (f == null)
                continue;

            if (f.isFile()) {
                totalSize += f.length();
                continue;
            }

            // A null listing (unreadable folder) or an empty one adds nothing and the walk moves
            // on.
            File[] files = f.listFiles();
            if (files == null || files.length == 0)
                continue;

            for (File childFile : files) {
                if (childFile == null)
                    continue;

                if (childFile.isFile()) {
                    totalSize += childFile.length();
                } else {
                    dirs.push(childFile);
                }

            }
        }

        AppMethodBeat.o(33257);
        return totalSize;
    }

    /**
     * 重命名文件
     *
     * @param fullPathFrom     旧文件全路径
     * @param destinationPathe 新文件全路径
     * @return 结果:0:成功 1：关闭文件流失败 -1：旧文件无效或者不存在 -2：新文件无效 -3：新文件已存在或创建失败 -4：其它原因
     */
    public static int renameFile(String fullPathFrom, String destinationPathe) {
        AppMethodBeat.i(33259);
        int result = renameFile(new File(fullPathFrom), new File(destinationPathe));
        AppMethodBeat.o(33259);
        return result;
    }

    /**
     * 重命名文件
     *
     * @param fileFrom 旧文件File对象
     * @param fileTo   新文件File对象
     * @return 结果:0:成功 1：关闭文件流失败 -1：旧文件无效或者不存在 -2：新文件无效 -3：新文件已存在或创建失败 -4：其它原因
     */
    public static int renameFile(File fileFrom, File fileTo) {
        AppMethodBeat.i(33261);
        if (fileFrom == null || !fileFrom.canRead()) {
            AppMethodBeat.o(33261);
            return -1;
        }
        if (fileTo == null) {
            AppMethodBeat.o(33261);
            return -2;
        }

        int result = 0;
        boolean isCreated = false;
        try {
            if (!fileTo.exists()) {
                isCreated = fileTo.createNewFile();
            }
            //文件已存在或者文件创建失败
            if (!isCreated) {
                AppMethodBeat.o(33261);
                return -3;
            }

            //复制文件
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(fileFrom);
                out = new FileOutputStream(fileTo);

                byte[] buffer = new byte[8192];
                int read = 0;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    out.flush();
                }
            } catch (Exception e) {
                // A failed copy removes the partly written target and marks the result -4.
                e.printStackTrace();
                result = -4;
                fileTo.delete();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A close failure sets 1 even after a copy error, so a -4 can be replaced by 1
                    // when both happen.
                    result = 1;
                }
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    result = 1;
                }
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            result = -4;
        }

        AppMethodBeat.o(33261);
        return result;
    }

    /**
     * Returns 0 when the asset was copied or skipped, and -4 when the copy failed. The asset is
     * opened before the target is checked, so a missing asset writes nothing.
     */
    public static int copyAssetsToFile(final AssetManager assets, final String sourcePath, final String targetPath) {
        AppMethodBeat.i(33265);
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = assets.open(sourcePath);
            File targetFile = new File(targetPath);
            // An existing non-empty target is taken as already copied and left unchanged; a
            // zero-length one is overwritten.
            if (targetFile.exists() && targetFile.length() > 0) {
                // 目标文件已存在且非空，不再复制
            } else {

                fos = new FileOutputStream(targetFile);
                byte[] b = new byte[1024 * 8];
                int len = 0;
                while ((len = is.read(b)) > 0) {
                    if (len > 0) {
                        fos.write(b, 0, len);
                    }
                }
                fos.flush();

            }


        } catch (Exception e) {
            e.printStackTrace();
            // fos is non-null only once the target was opened for writing, so a failure before
            // that, such as a missing asset, deletes nothing.
            if (fos != null) {
                new File(targetPath).delete();
            }
            AppMethodBeat.o(33265);
            return -4;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(33265);
        return 0;
    }

    /**
     * 读取Assets下文件成为String字符串
     */
    public static String readAssetFileData(Context context, String fileName) {
        AppMethodBeat.i(33231);
        // Starts as an empty string so a null context, a missing asset or a read error all return
        // "" rather than null.
        String data = "";

        if (null == context) {
            AppMethodBeat.o(33231);
            return data;
        }

        AssetManager asm = context.getResources().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = asm.open(fileName);
            // The whole asset is decoded as UTF-8 through inputStream2String.
            data = FileUtil.inputStream2String(inputStream, "UTF-8");
        } catch (Exception e) {
            Logger.log("getAssets 发生异常:" + e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.log("close getAssets 发生异常:" + e.toString());
                }
            }
        }
        if (data == null) {
            data = "";
        }

        AppMethodBeat.o(33231);

        return data;
    }

    /**
     * Sizes the buffer from available() and fills it with one read call, then decodes with the
     * given encoding; an IOException leaves the result as "". An unsupported encoding name raises
     * UnsupportedEncodingException, which is an IOException and so also gives "".
     */
    public static String inputStream2String(InputStream is, String encoding) {
        AppMethodBeat.i(33234);
        String result = "";
        try {
            byte[] mByte = new byte[is.available()];
            is.read(mByte);
            result = new String(mByte, encoding);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(33234);
        return result;
    }

    /**
     * 从一个文件种读取string str
     */
    public static String readStrFromFile(String path) {
        AppMethodBeat.i(33269);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(33269);
            return null;
        }
        BufferedReader br = null;
        String line = null;
        StringBuilder totalStr = new StringBuilder();
        try {
            br = new BufferedReader(new FileReader(path));
            // readLine drops line terminators and the lines are appended with nothing between
            // them, so a file holding "a", a newline and "b" yields "ab".
            while ((line = br.readLine()) != null) {
                totalStr.append(line);
            }
            String s = totalStr.toString();
            AppMethodBeat.o(33269);
            return s;
        } catch (Exception e) {
            // Any failure, such as a missing file, falls through to the null return after the
            // reader is closed.
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        AppMethodBeat.o(33269);
        return null;
    }


}
