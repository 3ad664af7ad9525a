/*
 * Static helpers over one log directory: listing files, picking which files can be uploaded, and
 * keeping disk use bounded. None of them recurse into subdirectories. FileLastModifiedSort
 * provides the oldest-first order that getCanUploadFiles and removeSpaceCache depend on. The two
 * deleting methods report what they did through the upload data handler from XmLogger's config,
 * when one is set.
 */
package com.ximalaya.ting.android.xmlog.manager;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileUtil {

    /**
     * Deletes every regular file whose name lacks the "xmlog" prefix and leaves directories alone.
     * One report is sent per file it attempts to delete, whether or not the delete succeeds. A
     * missing directory makes listFiles return null, so nothing happens.
     */
    public static void cleanUnFormalFile(String unFormalPath) {
        AppMethodBeat.i(1035);
        File dir = new File(unFormalPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith("xmlog")) {
                    file.delete();
                    XmLogConfig xmLogConfig = XmLogger.getConfig();
                    if(xmLogConfig != null) {
                        IUploadXlogFileFullHandler uploadDataHandler = xmLogConfig.getUploadDataHandler();
                        if(uploadDataHandler != null) {
                            uploadDataHandler.uploadData("cleanUnFormalFile;");
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(1035);
    }

    /**
     * Adds up lengths of regular files only; directories contribute zero. The array must not be
     * null.
     */
    public static int filesSize(File[] files) {
        AppMethodBeat.i(1039);
        int size = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                size += files[i].length();
            }
        }
        AppMethodBeat.o(1039);
        return size;
    }

    /**
     * Returns null rather than an empty list for a missing, unreadable or empty directory.
     * Subdirectories appear as entries and are not expanded.
     */
    public static ArrayList<File> getAllFile(String path) {
        AppMethodBeat.i(1029);
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            List<File> fileList = new ArrayList<File>(files.length);
            fileList.addAll(Arrays.asList(files));
            AppMethodBeat.o(1029);
            return (ArrayList<File>) fileList;
        }
        AppMethodBeat.o(1029);
        return null;
    }


    public static ArrayList<File> getCanUploadFiles(String path) {
        AppMethodBeat.i(1027);
        File dir = new File(path);
        File[] files = dir.listFiles();
        // Needs at least two entries, so a directory with zero or one file returns null.
        if (files != null && files.length > 1) {
            Arrays.sort(files, new FileLastModifiedSort());

            ArrayList<File> fileList = new ArrayList<File>();
            fileList.addAll(Arrays.asList(files));
            // 从列表中移除最后修改时间最新的文件
            fileList.remove(fileList.size() - 1);
            AppMethodBeat.o(1027);
            return fileList;
        }
        AppMethodBeat.o(1027);
        return null;
    }

    /**
     * The cap is the larger of 15 MiB and the configured cacheMax. XmLogger.getConfig() is
     * dereferenced without a null check here, so a config must be set.
     */
    public static void removeSpaceCache(String path) {
        AppMethodBeat.i(1037);
        File childFile = new File(path);
        File[] files = childFile.listFiles();
        if (files != null) {
            // 默认最少15M
            XmLogConfig xmLogConfig = XmLogger.getConfig();
            int MAX_CAPACITY = Math.max(15 * 1024 * 1024, xmLogConfig.getCacheMax());
            if (filesSize(files) > MAX_CAPACITY) {
                // 删除最早的  40%占比的文件
                int deleteSize = (int) Math.ceil(files.length * 0.4);
                Arrays.sort(files, new FileLastModifiedSort());
                long deletedLength = 0;
                for (int i = 0; i < deleteSize; i++) {
                    File file = files[i];
                    if (file.isFile()) {
                        // The length is added before deleting, so the reported total includes
                        // files whose delete fails.
                        deletedLength += file.length();
                        file.delete();
                    }
                }
                XmLogConfig xmlConfig = XmLogger.getConfig();
                if (xmlConfig != null) {
                    IUploadXlogFileFullHandler uploadDataHandler = xmlConfig.getUploadDataHandler();
                    if (uploadDataHandler != null) {
                        // The report carries 1 when the path contains "tmp" (else 0), plus the
                        // bytes removed.
                        uploadDataHandler.uploadData("removeSpaceCache=" + (!TextUtils.isEmpty(path) && path.contains("tmp") ? 1 : 0) + ";deletedLength=" + deletedLength);
                    }
                }
            }
        }
        AppMethodBeat.o(1037);
    }

    /**
     * Raw Comparator: compare(Object) casts both arguments to File, so non-File elements throw
     * ClassCastException. Example: A(time 5, 10 B), B(time 5, 20 B) and C(time 3) sort as C, B, A.
     */
    static class FileLastModifiedSort implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            AppMethodBeat.i(1024);
            int compare = compare((File) lhs, (File) rhs);
            AppMethodBeat.o(1024);
            return compare;
        }

        public int compare(File lhs, File rhs) {
            AppMethodBeat.i(1022);
            // 最后修改时间较早的排在前面
            if (lhs.lastModified() > rhs.lastModified()) {
                AppMethodBeat.o(1022);
                return 1;
            } else if (lhs.lastModified() == rhs.lastModified()) {
                // 在相同修改时间的情况下，大的文件排在前面
                if (lhs.length() > rhs.length()) {
                    AppMethodBeat.o(1022);
                    return -1;
                } else if (lhs.length() < rhs.length()) {
                    AppMethodBeat.o(1022);
                    return 1;
                }
                AppMethodBeat.o(1022);
                // Equal time and equal length compare as 0, so their relative order depends on the
                // sort.
                return 0;
            } else {
                AppMethodBeat.o(1022);
                return -1;
            }
        }
    }


    /**
    * @param file
    * @return List<File>
    * @description 获取目录下所有文件(不递归子目录)
    */
    public static ArrayList<File> getAllFile(File file) {
        // Same as the String overload, plus up-front checks. It returns null for null,
        // nonexistent, non-directory or empty input.
        AppMethodBeat.i(1031);
        if (file == null || !file.exists() || !file.isDirectory()) {
            AppMethodBeat.o(1031);
            return null;
        }
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            List<File> fileList = new ArrayList<File>(files.length);
            fileList.addAll(Arrays.asList(files));
            AppMethodBeat.o(1031);
            return (ArrayList<File>) fileList;
        }
        AppMethodBeat.o(1031);
        return null;
    }
}
