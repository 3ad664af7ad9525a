/*
 * Groups file and storage helpers used by the device framework. These are background cache
 * clearing, directory size totals, asset and stream reading and copying, recursive deletion,
 * free-space queries and the location of the play-info cache. Size and free-space methods return 0
 * or -1 instead of throwing when paths are missing or the storage is unmounted. The copy methods
 * report results through integer codes. Reading, writing and creating files by path is delegated
 * to PlayerUtil.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.util.FileUtilBase;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.player.PlayerUtil;
import com.ximalaya.ting.android.xdeviceframework.commoninterface.IHandleOk;
import com.ximalaya.ting.android.xdeviceframework.manager.ImageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Stack;

public class FileUtil extends FileUtilBase {
    private static final String ENCODE = "UTF-8";
    /**
     * Returned by the free-space methods when storage is unavailable or the query throws.
     */
    static final int ERROR = -1;

    /**
     * Clears the image cache and the player's play cache on an AsyncTask worker thread. Only after
     * both finish does onPostExecute call handleReady on the main thread; handleReady may be null.
     */
    public static void cleanCacheFile(final Context context, final IHandleOk handleReady){
        new AsyncTask<Void , Void , Void>(){

            @Override
            protected Void doInBackground(Void... params) {
                ImageManager.clearSDCardCache();
                XmPlayerManager tPlayerManager = XmPlayerManager.getInstance(context);
                tPlayerManager.clearPlayCache();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if(handleReady != null){
                    handleReady.onReady();
                }
            }
        }.execute();
    }

    /**
     * 检查sd卡是否存在
     */
    public static boolean checkSdcard() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (Environment.getExternalStorageDirectory().canWrite())
                return true;
        }
        return false;
    }

    /**
     * Returns 0 when checkSdcard fails. Otherwise the total is the image download cache directory
     * size plus the player's reported cache size, accumulated in a float and cast to long.
     */
    public static final long getCachesSize() {
        // dirs
        float sum = 0;
        if (checkSdcard()) {
            String cacheFile = ImageManager.DOWNLOAD_CACHE_DIR;
            File f = new File(cacheFile);
            float tmp = sizeOfDirectory(f);
            sum += tmp;
            sum += XmPlayerManager.getPlayCacheSize();
        }
        return (long) sum;
    }

    /**
     * 计算下载文件夹所占用的空间
     *
     * @param context
     * @return
     */
    public static long sizeOfDownloadDirectory(Context context) {
        long result = 0;

        // get download dir
        String downloadDir = StorageUtils.getCurSavePath();
        if (!TextUtils.isEmpty(downloadDir)) {
            File f = new File(downloadDir);
            if (f.isDirectory()) {
                result = sizeOfDirectory(f);
            }
        }

        return result;
    }

    /**
     * Recursive get file size
     *
     * @param dir Directory to examine
     * @return The directory size in bytes.
     */
    public static long sizeOfDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return dir.length();
        }

        long size = 0;

        File[] files = dir.listFiles();
        if (files == null) { // in case of i/o error
            String message = null;
            if (!dir.exists()) {
                message = dir + " does not exist";
            } else if (!dir.isDirectory()) {
                message = dir + " is not a directory";
            }
        } else {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isDirectory()) {
                    size += sizeOfDirectory(file);
                } else {
                    size += file.length();
                }
            }
        }

        return size;
    }

    /**
     * 读取Asset文件
     *
     * @param context
     * @param fileStrPath
     * @return
     */
    public static String readAssetFileData(Context context, String fileStrPath) {
        if (context == null) {
            return "";
        }
        String realfileData = "";
        if (realfileData == null || realfileData.equals("")) {
            AssetManager am = context.getResources().getAssets();
            InputStream is = null;
            try {
                is = am.open(fileStrPath);
                realfileData = inputStream2String(is, ENCODE);
            } catch (Exception e) {
                Logger.log("getAssets 发生异常:" + e.toString());
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    Logger.log("close getAssets 发生异常:" + e.toString());

                }
            }
        }

        if (realfileData == null) {
            realfileData = "";
        }
        return realfileData;
    }

    /**
     * Sizes the buffer from available() and decodes it with the given charset in one read. An
     * IOException, including an unsupported encoding, gives "". The caller keeps ownership of the
     * stream and must close it.
     */
    public static String inputStream2String(InputStream in, String encoding) {
        String text = "";
        try {
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            text = new String(buffer, encoding);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (text == null) {
            text = "";
        }
        return text;
    }

    public static boolean isExternalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * @Description 计算sd卡上的剩余空间
     */
    public static long getAvailableExternalMemorySize() {
        long size = ERROR;
        try {
            if (isExternalMemoryAvailable()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                size = availableBlocks * blockSize;
            }
        } catch (Exception e) {

        }
        return size;
    }

    /**
     * Same block arithmetic as getAvailableExternalMemorySize, but for any path; a null or
     * non-existent path gives -1.
     */
    public static long getAvailableMemorySize(File path) {
        long size = ERROR;
        try {
            if (path != null && path.exists()) {
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                size = availableBlocks * blockSize;
            }
        } catch (Exception e) {

        }
        return size;
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param file
     *            要删除的根目录
     */
    public static boolean deleteDir(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles(); // 声明目录下所有的文件 files[];
            if(files != null){
                for (File f : files) {  // 遍历目录下所有的文件
                    deleteDir(f); // 把每个文件用这个方法进行迭代
                }
            }
            if(!file.getPath().contains("download")) {
                file.delete(); // 删除文件夹
            }
        } else {
            if(!file.getPath().contains("download")) {
                file.delete(); // 删除文件
            }
        }
        return true;
    }

    /**
     * @param path
     * @return
     * @Description 删除文件和文件夹
     */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    /**
     * 得到某文件或者文件夹（包括子文件夹）的大小
     *
     * @param source
     * @return
     */
    public static long getFileSize(String source) {
        long result = 0;
        if (TextUtils.isEmpty(source)) {
            return result;
        }
        File f = new File(source);
        result = getFileSize(f);
        return result;
    }

    /**
     * 得到某文件或者文件夹（包括子文件夹）的大小
     *
     * @param f
     * @return
     */
    public static long getFileSize(File f) {
        long result = 0;

        if (f != null && f.exists() && f.canRead()) {
            if (f.isFile()) {
                result = f.length();
            } else {
                Stack<File> stack = new Stack<File>();
                stack.push(f);
                while (!stack.empty()) {
                    File tmp = stack.pop();
                    if (tmp != null) {
                        if (tmp.isFile()) {
                            result += tmp.length();
                        } else {
                            File[] files = tmp.listFiles();
                            if (files != null && files.length != 0) {
                                for (File tmp_f : files) {
                                    if (tmp_f != null) {
                                        if (tmp_f.isFile()) {
                                            result += tmp_f.length();
                                        } else {
                                            stack.push(tmp_f);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        return result;
    }

    /**
     * Result codes of renameFile and copyAssetsToFile; 0 means success.
     */
    private static final int RET_ORIGIN_NULL = -1;
    private static final int RET_DEST_NULL = -2;
    private static final int RET_DEST_CREATE_FAILURE = -3;
    private static final int RET_READ_FAILURE = -4;

    /**
     * 复制文件
     *
     * @param sourcePath 文件源路径
     * @param destPath   文件目标存放路径
     * @return
     */
    public static int renameFile(String sourcePath, String destPath) {
        File source = new File(sourcePath);
        File dest = new File(destPath);
        return renameFile(source, dest);
    }

    /**
     * 复制文件
     *
     * @param source 文件源路径
     * @param dest   文件目标存放路径
     * @return
     */
    public static int renameFile(File source, File dest) {
        int ret = -1000;

        if (source == null || !source.canRead()) {
            ret = RET_ORIGIN_NULL;
        } else if (dest == null) {
            ret = RET_DEST_NULL;
        } else {

            boolean createSuc = false;
            boolean inputStreamOpened = false;
            boolean outPutStreamOpened = false;

            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                // Assumes success from here; each failure branch below overwrites it.
                ret = 0;
                if (!dest.exists()) {
                    createSuc = dest.createNewFile();
                }
                // createSuc is only true for a newly created file, so an existing dest is never
                // overwritten and yields -3.
                if (createSuc) {
                    fis = new FileInputStream(source);
                    inputStreamOpened = true;
                    fos = new FileOutputStream(dest);
                    outPutStreamOpened = true;

                    byte[] buff = new byte[8192];
                    int read = 0;
                    // read returns -1 at end of stream, which ends the loop; each chunk is flushed
                    // as it is written.
                    do {
                        read = fis.read(buff);
                        if (read > 0) {
                            fos.write(buff, 0, read);
                            fos.flush();
                        }

                    } while (read > 0);
                } else {
                    ret = RET_DEST_CREATE_FAILURE;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ret = RET_READ_FAILURE;
            } finally {
                // The opened flags ensure only streams that were actually constructed get closed.
                if (inputStreamOpened) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ret = 1;
                    }
                }
                if (outPutStreamOpened) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ret = 1;
                    }
                }
            }
        }
        return ret;
    }


    /**
     * 复制文件到指定目录
     *
     * @param assetsPath 文件源路径
     * @param destPath   文件目标存放路径
     * @return
     */
    public static int copyAssetsToFile(AssetManager manager, String assetsPath, String destPath) {
        // Returns 0 on success and RET_READ_FAILURE on failure, removing a partly written dest.
        // A non-empty dest is kept as is, while a missing or empty one is written from the asset.
        int ret = 0;
        InputStream in = null;
        FileOutputStream out = null;
        boolean outOpened = false;
        try {
            in = manager.open(assetsPath);

            File destFile = new File(destPath);

            if (destFile.exists() && destFile.length() > 0) {
                // 目标文件已存在，不再复制
            } else {
                // Reaching here means dest is missing or empty; FileOutputStream truncates an
                // existing empty file before writing.
                out = new FileOutputStream(destFile);
                outOpened = true;
                byte[] buff = new byte[8192];
                int read = 0;
                do {
                    read = in.read(buff);
                    if (read > 0) {
                        out.write(buff, 0, read);
                    }
                } while (read > 0);
                out.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ret = RET_READ_FAILURE;
        } finally {
            if (outOpened && out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    ret = RET_READ_FAILURE;
                }
            }
            // Deletes only a file this call opened for writing and failed on, so an existing
            // non-empty dest is never removed.
            if (outOpened && ret != 0) {
                new File(destPath).delete();
            }

            // Closed last; a failure to close the asset stream is only printed and does not change
            // the result.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Takes ownership of the stream: it is closed in finally on success and failure alike. The
     * target comes from fileIsExistCreate and is overwritten from the start. A null stream or
     * empty path returns false without closing anything.
     */
    public static boolean inputStreamToFile(InputStream in, String destPath) {
        if (in == null || TextUtils.isEmpty(destPath)) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileIsExistCreate(destPath));
            byte[] b = new byte[512];
            while (true) {
                int i = in.read(b);
                if (i == -1) {
                    break;
                }
                out.write(b, 0, i);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }


    /**
     * 获取某条声音的播放信息缓存路径
     *
     * @param context
     * @param id
     * @return
     */
    public static String getPlayInfoCacheDir(Context context, long id) {
        File playInfoCacheDir = new File(getPlayInfoCachePath(context));
        if (!playInfoCacheDir.exists()) {
            playInfoCacheDir.mkdirs();
        }
        return getPlayInfoCachePath(context) + File.separator + "track" + id;
    }

    /**
     * @param context
     * @return
     * @Description 播放信息缓存目录
     */
    public static String getPlayInfoCachePath(Context context) {
        if (context == null) {
            return "";
        }
        String root;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/files/playinfo";
        } else {
            root = context.getFilesDir().getPath() + "/playinfo";
        }
        return root;
    }

    /**
     * These three methods pass their arguments straight to PlayerUtil and return its result
     * unchanged.
     */
    public static File fileIsExistCreate(String path) {
        return PlayerUtil.fileIsExistCreate(path);
    }

    public static void writeStr2File(String data, String file) {
        PlayerUtil.writeStr2File(data, file);
    }

    public static String readStrFromFile(String file) {
        return PlayerUtil.readStrFromFile(file);
    }

}
