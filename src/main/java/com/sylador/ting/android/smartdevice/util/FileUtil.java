/*
 * Static helpers for file work on Android: recursive deletion, copying from assets or between
 * files, size totals, a copy-based rename, and reading or writing whole files as text or bytes.
 * Each method opens and closes its own streams, closing them in finally blocks, and reports the
 * I/O errors it catches through return values such as negative codes, null or an empty string; the
 * exception is printed to the stack trace, not thrown. Each method wraps its body in
 * AppMethodBeat.i and AppMethodBeat.o calls that share one number, and each return comes after the
 * matching o call. The only shared state is two constants: the charset for asset text and the copy
 * buffer size.
 */
package com.sylador.ting.android.smartdevice.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Stack;

import org.apache.http.util.EncodingUtils;

public class FileUtil {

    /**
     * Charset name used only when decoding asset files in readAssetFileData.
     */
    private static final String ENCODE = "UTF-8";
//    随机IO大小
    private static final int DEF_BUFF_SIZE = 8 * 1024;

    private static final String TAG = "FileUtil";

    /**
     * 根据路径递归删除文件/路径
     */
    public static boolean deleteDir(String path) {
        AppMethodBeat.i(88660);
        File file = new File(path);
        boolean result = deleteDir(file);
        AppMethodBeat.o(88660);
        return result;
    }

    /**
     * Walks depth first: a directory's children are deleted before the directory itself, because
     * File.delete only removes an empty directory. Individual delete results are ignored, so the
     * method returns true even when something could not be removed.
     */
    private static boolean deleteDir(File file) {
        AppMethodBeat.i(88659);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // 目录无法列出时 listFiles 返回 null
            if (files != null) {
                for (File item : files) {
                    deleteDir(item);
                }
            }
            // By this point the children have been removed, so the directory is normally empty and
            // this delete can succeed.
            file.delete();
        } else {
            file.delete();
        }
        AppMethodBeat.o(88659);
        return true;
    }

    /**
     * 拷贝assets下的文件到指定路径
     *
     * @param am
     * @param filePath
     * @param destinationFilePath
     * @return
     */
    public static int copyAssetsToFile(AssetManager am, String filePath,
                                       String destinationFilePath) {
        AppMethodBeat.i(88654);
        InputStream mInputStream = null;
        FileOutputStream fos = null;
        try {
            // The asset is opened before the destination is checked, so a missing asset returns -1
            // even when the destination file already exists.
            mInputStream = am.open(filePath);
            File file = new File(destinationFilePath);
            // Only a non-empty destination counts as already copied; a zero-length file left
            // behind earlier is overwritten by a fresh copy.
            if (file.exists() && file.length() > 0) {
                // 已经存在则直接返回成功
                try {
                    if (mInputStream != null)
                        mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(88654);
                return 0;
            }
            // FileOutputStream truncates any existing content, so the copy always starts from an
            // empty file.
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[DEF_BUFF_SIZE];
            int numLen = 0;
            while ((numLen = mInputStream.read(buffer)) > 0) {
                if ((numLen > 0))
                    fos.write(buffer, 0, numLen);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                // Runs only when the output stream was opened, so a partly written destination is
                // removed. A failure in am.open leaves any existing file untouched. The delete
                // happens before the finally block closes fos.
                new File(destinationFilePath).delete();
            }
            AppMethodBeat.o(88654);
            return -1;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (mInputStream != null)
                    mInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        AppMethodBeat.o(88654);
        // 0 is returned whether the copy ran or was skipped; a copy that threw gives -1 above.
        return 0;
    }

    /**
     * 执行文件拷贝操作
     *
     * @param src
     * @param dest
     * @return
     */
    public static int copyFile(File src, File dest) {
        AppMethodBeat.i(88657);
        FileChannel srcChannel = null;
        FileChannel destChannel = null;
        try {
			// Closing each channel in the finally block also closes the stream that created it.
			// Creating the output stream truncates dest before any bytes are transferred.
			srcChannel = new FileInputStream(src).getChannel();
			destChannel = new FileOutputStream(dest).getChannel();
			// Copies srcChannel.size() bytes into dest starting at position 0. For example, a
			// 5000-byte src asks for 5000 bytes at offset 0. The count returned by transferFrom is
			// not checked.
			destChannel.transferFrom(srcChannel, 0, srcChannel.size());
		} catch (IOException e1) {
			e1.printStackTrace();
			AppMethodBeat.o(88657);
			return -1;
		} finally {
			try {
				if (srcChannel != null)
					srcChannel.close();
			} catch (IOException e1) {
				e1.printStackTrace();

			}
			try {
				if (destChannel != null)
					destChannel.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
        AppMethodBeat.o(88657);
        return 0;
    }

    /**
     * 读取assets目录下的文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String readAssetFileData(Context context, String fileName) {
        AppMethodBeat.i(88687);
        // With a null context no asset can be reached, so the method returns the same empty string
        // it gives for a failed read.
        if (context == null) {
            AppMethodBeat.o(88687);
            return "";
        }
        String fileData = null;
        AssetManager assets = context.getResources().getAssets();
        InputStream is = null;
        try {
            is = assets.open(fileName);
            fileData = inputStream2String(is, ENCODE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        AppMethodBeat.o(88687);
        // Callers never get null. A missing asset or a decoding error both come back as "", the
        // same as an empty asset.
        return (fileData == null) ? "" : fileData;
    }

    /**
     * Reads the bytes the stream reports as available in one read call and decodes them with the
     * given charset; an IOException gives "".
     */
    private static String inputStream2String(InputStream in, String encode) {
        AppMethodBeat.i(88679);
        String outStr = null;
        try {
            int size = in.available();
            byte[] buffer = new byte[size];
            in.read(buffer);
            outStr = EncodingUtils.getString(buffer, encode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        outStr = (outStr == null) ? "" : outStr;

        AppMethodBeat.o(88679);
        return outStr;
    }

    /**
     * 同步获取文件夹大小
     *
     * @param filePath can be normal file as well as directories
     * @return the size of directory or file in bytes. {@code 0} If the
     * given directory does not exist-- or can't be read
     */
    public static long getFileSize(String filePath) {
        AppMethodBeat.i(88663);
        // An empty or null path counts as size 0, the same result as a missing file.
        if (TextUtils.isEmpty(filePath)) {
            AppMethodBeat.o(88663);
            return 0;
        }

        long fileSize = getFileSize(new File(filePath));
        AppMethodBeat.o(88663);
        return fileSize;
    }

    /**
     * 同步获取文件夹大小
     *
     * @param file can be normal file as well as directories
     * @return the size of directory or file in bytes. {@code 0} If the
     * given directory does not exist-- or can't be read
     */
    private static long getFileSize(File file) {
        AppMethodBeat.i(88675);
        long fileSize = 0;
        // Returns 0 for a null or missing file, and also for a root the process cannot read, so a
        // caller cannot tell these cases apart from an empty directory by the result alone.
        if (file == null || !file.exists()) {
            AppMethodBeat.o(88675);
            return fileSize;
        }

        if (!file.canRead()) {  // 用户权限问题
            Logger.e(TAG, "GetFileSize Failed due to permission deny " + file.getAbsolutePath());
            AppMethodBeat.o(88675);
            return fileSize;
        }

        // A plain file is measured directly, with no traversal.
        if (file.isFile()) {
            fileSize = file.length();
            AppMethodBeat.o(88675);
            return fileSize;
        }

//        深度优先扫描file
        Stack<File> stack = new Stack<>();
        stack.push(file);
        while (!stack.empty()) {
            File f = stack.pop();
            if (f == null) {
                continue;
            }

            if (f.isFile()) {
                fileSize += f.length();
            } else {
                File[] files = f.listFiles();
                // An unlistable or empty directory adds nothing. For example, a root holding a
                // 100-byte file and an empty subdirectory totals 100.
                if (files == null || files.length == 0) {
                    continue;
                }

                for (File cf : files) {
                    if (cf == null) {
                        continue;
                    }
                    if (cf.isFile()) {
                        fileSize += cf.length();
                    }else {
                        stack.push(cf);
                    }
                }
            }
        }

        AppMethodBeat.o(88675);
        return fileSize;
    }

    /**
     * 递归计算目录大小
     *
     * @param directory
     * @return the size of directory in bytes, {@code 0} if it can't be listed
     */
    private static long sizeOfDirectory(File directory) {
        // Recursive version of the directory total: each child adds its length if it is a file, or
        // its own recursive total if it is a directory.
        AppMethodBeat.i(88691);
        final File[] files = directory.listFiles();
        long size = 0;
        // listFiles gives null for a missing path, a non-directory or an unreadable directory, and
        // every one of these cases returns 0.
        if (files == null) {
            String message = null;
            if (!directory.exists()) {
                message = directory + " does not exist";
            } else if (!directory.isDirectory()) {
                message = directory + " is not a directory";
            }
            if (message != null) {
                AppMethodBeat.o(88691);
                return 0;
            }
            AppMethodBeat.o(88691);
            return 0;
        }

        for (File child : files) {
            size += child.isDirectory() ? sizeOfDirectory(child) : child.length();
        }

        AppMethodBeat.o(88691);
        return size;
    }

    /**
     * 重命名文件
     *
     * @param filePath
     * @param destPath
     * @return -1 : src is not exists o filePath is denied to read
     * -2 : dest is not correct
     * -3 : dest already exists or create file failed
     * -4 : copy action happen error
     * 1 : close stream failed
     */
    public static int renameFile(String filePath, String destPath) {
        AppMethodBeat.i(88639);
        int result = renameFile(new File(filePath), new File(destPath));
        AppMethodBeat.o(88639);
        return result;
    }

    /**
     * 重命名文件
     *
     * @param src
     * @param dest
     * @return -1 : src is not exists o filePath is denied to read
     * -2 : dest is not correct
     * -3 : dest already exists or create file failed
     * -4 : copy action happen error
     * 1 : close stream failed
     */
    private static int renameFile(File src, File dest) {
        AppMethodBeat.i(88648);
        int ret = 0;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
// 非法性检查
        if (src == null || !src.canRead()) {
            ret = -1;
            AppMethodBeat.o(88648);
            return ret;
        }

        if (dest == null) {
            ret = -2;
            AppMethodBeat.o(88648);
            return ret;
        }

        if (dest.exists()) {
            ret = -3;
            AppMethodBeat.o(88648);
            return ret;
        }

        try {
            // createNewFile returns false if the file appeared after the exists check, which gives
            // -3. An IOException while creating it (for example, a missing parent directory) gives
            // -4.
            if (!dest.createNewFile()) {
                ret = -3;
                AppMethodBeat.o(88648);
                return ret;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            ret = -4;
            AppMethodBeat.o(88648);
            return ret;
        }
// 重新拷贝文件
        try {
            // Copies the bytes of src into the newly created dest 8 KB at a time, flushing after
            // each write. The src file is not removed here.
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(dest);
            byte[] data = new byte[DEF_BUFF_SIZE];
            int readSize = 0;
            do {
                readSize = inputStream.read(data);
                if (readSize > 0) {
                    outputStream.write(data, 0, readSize);
                    outputStream.flush();
                }
            } while (readSize > 0);
        } catch (Exception e) {
            e.printStackTrace();
            ret = -4;
            // Removes the partial dest so a failed copy does not leave a half-written file behind.
            dest.delete();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A close failure sets 1 and overwrites any earlier code. For example, a copy
                // error (-4) followed by a failed close returns 1.
                ret = 1;
            }

            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                ret = 1;
            }
        }

        AppMethodBeat.o(88648);
        return ret;
    }

    /***
     * 文件操作的常用操作
     */

    /**
     * 读取文件为字符串
     *
     * @param filePath
     * @return
     */
    public static String readStrFromFile(String filePath) {
        AppMethodBeat.i(88717);
        // An empty path returns null, the same as a read failure. An empty file returns "".
        if (TextUtils.isEmpty(filePath)) {
            AppMethodBeat.o(88717);
            return null;
        }

        StringBuilder strBuilder = null;
        BufferedReader bufferedReader = null;
//        字符流
        try {
            bufferedReader = new BufferedReader(new FileReader(filePath));
            strBuilder = new StringBuilder();
            String content;
            // readLine drops line terminators and nothing puts them back, so a file containing
            // "a\nb\n" comes back as "ab".
            while ((content = bufferedReader.readLine()) != null) {
                strBuilder.append(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the builder makes any exception during open or read return null, not the
            // text read so far.
            strBuilder = null;
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String fileContent = null;
        if (strBuilder != null) {
            fileContent = strBuilder.toString();
        }

        AppMethodBeat.o(88717);
        return fileContent;
    }

    /**
     * 将字符串保存到文件中
     *
     * @param str
     * @param path
     */
    static void writeStr2File(String str, String path) {
        AppMethodBeat.i(88694);
        // An empty string is not written at all, so an existing file at path keeps its content in
        // that case.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(path)) {
            AppMethodBeat.o(88694);
            return;
        }

        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(path));
            bufferedWriter.write(str);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        AppMethodBeat.o(88694);
    }

    /**
     * 读取文件为字节流
     * @param filePath
     * @return
     */
    public static byte[] readByteFromFile(String filePath) {
        AppMethodBeat.i(88781);
        if (TextUtils.isEmpty(filePath)) {
            Logger.e(TAG, "readByteFromFile path is null");
            AppMethodBeat.o(88781);
            return null;
        }

        byte[] buffer = null;
        File file = new File(filePath);
        // A missing file, a directory or a zero-length file all return null, so an empty file
        // cannot be told apart from a failure.
        if (!file.exists() || file.isDirectory() || file.length() == 0) {
            Logger.e(TAG, "readByteFromFile file not exists or is a directory");
            AppMethodBeat.o(88781);
            return null;
        }

        // The whole file is read into a single array sized from the file length taken at this
        // point.
        int length = (int) file.length();
        buffer = new byte[length];
        FileInputStream inputStream = null;
        int readSize = 0;

        try {
            inputStream = new FileInputStream(file);
            do {
                // Each read asks for at most 2048 bytes, or fewer near the end. For a 5000-byte
                // file the requests are 2048, 2048 and 904; the next request has size 0, read
                // returns 0, and the loop ends.
                int size = (2048 < length - readSize) ? 2048 : (length - readSize);
                int read = inputStream.read(buffer, readSize, size);
                // The loop stops on the first read that returns 0 or -1. If the file shrank after
                // its length was taken, the tail of the buffer keeps its zero bytes.
                if (read > 0)
                    readSize += read;
                else
                    break;
            }
            while (true);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during open or read returns null, not a partly filled buffer.
            buffer = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        AppMethodBeat.o(88781);
        return buffer;
    }
}
