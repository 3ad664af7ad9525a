/*
 * Buffers log lines in an 8 KB memory-mapped cache file and appends them to one of three rotating
 * log files when the cache fills or a zip is requested. Callers take the singleton, call init once
 * to set the folders and the per-file size cap, then call logToSd per message. logToSd stamps the
 * text and hands its bytes to write, which fills the mapping from getMappedByteBuffer and calls
 * flush whenever it runs out of room. flush copies the cached bytes onto the file picked by
 * getCurrentLogFile. Writing is refused while free external storage is 300 MB or less, rechecked
 * at most once a minute.
 */
package com.ximalaya.ting.android.xmutil.logger;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.ZipUtil;
import com.ximalaya.ting.android.xmutil.app.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LightLog implements LoggerKeeper {
    //cache的系统大小，8k
    private static final int DEFAULT_CACHE_SIZE = 8192;
    private static final int KB = 1024;
    private static final long MB = KB * KB;
    /**
     * Cap used if init never runs; init clamps any caller value into the 1 MB to 30 MB range.
     */
    private static final long DEFAULT_MAX_SINGLE_LOG_SIZE = 5 * MB;
    private static final String TAG = "lightLog";

    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Held as a double only for comparison with File.length() in getCurrentLogFile.
     */
    private double mSingleLogMaxSize = DEFAULT_MAX_SINGLE_LOG_SIZE;
    /**
     * Number of rotating slots, giving the files xmutil_log_0.log to xmutil_log_2.log.
     */
    private final int mMaxFileNumSize = 3;
    private final String mLogFilePrefix = "xmutil_log_";

    private final String mLogFileSuffix = ".log";
    private final String mZipFileName = "xmutil.zip";
    private final String mCacheFileName = "cache.log";

    private File mCacheFile;
    private File mCurrentLogFile;
    /**
     * Live mapping of the cache file's first DEFAULT_CACHE_SIZE bytes. Its position is the count
     * of bytes written since the last flush, and flush relies on that. It is null after a flush,
     * so the next write maps afresh.
     */
    private MappedByteBuffer mappedByteBuffer;

    //日志保存路径
    private String mLogFolderPath;
    //日志zip压缩文件路径
    private String mZipFilePath;
    //日志保存的父级路径
    private String mLogParentFolder;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LightLog sLightLog;

    //检测存储空间的时间间隔
    private static long CHECK_INTERVAL = 1000 * 60;
    //剩余空间大于300M就写日志，不然就停
    private static long sLastCheckTime = 0;
    /**
     * Starts false, but sLastCheckTime starts at 0, so the first checkHasRemainSpace call always
     * measures before answering.
     */
    private static boolean mHasRemainSpace;
    /**
     * Suffixes for getUnit, indexed 0 to 4 by how many times the size was divided by 1024.
     */
    private String[] units = {"B", "KB", "MB", "GB", "TB"};

    private LightLog() {
    }

    public static LightLog getInstance() {
        if (sLightLog == null) {
            synchronized (LightLog.class) {
                if (sLightLog == null) {
                    sLightLog = new LightLog();
                }
            }
        }

        return sLightLog;
    }

    /**
     * Clamps the size cap. For example, 500 KB becomes 1 MB and 40 MB becomes 30 MB. The cache
     * file is adopted only if it exists after the create attempt; otherwise mCacheFile stays unset
     * and flush returns early.
     */
    public void init(String cacheFolderPath, String logFolderPath, String logParentFolder, long singleLogMaxSize) {
        mLogFolderPath = logFolderPath;
        mLogParentFolder = logParentFolder;
        if (singleLogMaxSize < MB) {
            singleLogMaxSize = MB;
        } else if (singleLogMaxSize > 30 * MB) {
            singleLogMaxSize = 30 * MB;
        }
        mSingleLogMaxSize = singleLogMaxSize;

        // The zip sits in the parent folder rather than in the log folder.
        mZipFilePath = logParentFolder + File.separator + mZipFileName;

        File cacheFile = new File(cacheFolderPath, mCacheFileName);
        FileUtil.createIfNotExist(cacheFile);
        if (cacheFile.exists()) {
            mCacheFile = cacheFile;
        }
    }

    @Override
    public boolean logToSd(String logMsg) throws Throwable {
        // The space check runs before the empty-message check, so an empty message can still
        // trigger a storage measurement.
        if (!checkHasRemainSpace()) {
            debugInfo(TAG, "logToSd fail no more space to write");
            return false;
        } else if (logMsg == null || logMsg.length() <= 0) {
            return false;
        }

        String time;
        // SimpleDateFormat keeps mutable state, so concurrent callers lock the formatter while
        // formatting.
        synchronized (mDateFormat) {
            time = mDateFormat.format(System.currentTimeMillis());
        }
        StringBuilder sb = new StringBuilder();
        // Each record is a newline, the timestamp, a tab and the message, encoded with the
        // platform default charset.
        sb.append("\n").append(time).append("\t").append(logMsg);
        byte[] bytes = sb.toString().getBytes();

        write(bytes);
        return true;
    }

    /**
     * Fills the mapping and splits data that does not fit. For example, with 100 bytes left and
     * 250 to write, 100 go in, flush empties the cache and remaps 8192 bytes, and the other 150
     * follow. Data longer than 8192 bytes loops through several flushes.
     */
    private synchronized void write(byte[] date) {
        if (date == null || date.length <= 0) {
            return;
        }

        debugInfo(TAG, "LightLog write: " + date.length);
        try {
            MappedByteBuffer byteBuffer = getMappedByteBuffer();
            if (byteBuffer != null) {
                int remaining = byteBuffer.remaining();
                if (remaining >= date.length) {
                    byteBuffer.put(date);
                } else {
                    int offset = 0;
                    int logLength = date.length;
                    debugInfo(TAG, "LightLog write while begin, logLength: " + logLength + ", offset: " + offset + ", remaining: " + remaining);
                    // Each pass fills the mapping to its end, flushes and remaps. The pass count
                    // drops each time until the rest fits in a fresh mapping.
                    while (byteBuffer != null && logLength > remaining && remaining > 0) {
                        byteBuffer.put(date, offset, remaining);
                        logLength -= remaining;
                        offset += remaining;
                        flush();
                        byteBuffer = getMappedByteBuffer();
                        if (byteBuffer != null) {
                            remaining = byteBuffer.remaining();
                        }
                        debugInfo(TAG, "LightLog write while logLength: " + logLength + ", offset: " + offset + ", remaining: " + remaining);
                    }
                    if (byteBuffer != null && logLength <= remaining && logLength > 0) {
                        byteBuffer.put(date, offset, logLength);
                    }
                    debugInfo(TAG, "LightLog write while end");
                }
            }
        } catch (BufferOverflowException e) {
            debugInfo(TAG, "LightLog write BufferOverflowException");
            flush();
            debugInfo(TAG, "LightLog write flush end");
            MappedByteBuffer byteBuffer = getMappedByteBuffer();
            if (byteBuffer != null) {
                byteBuffer.put(date);
            }
            debugInfo(TAG, "LightLog write put end");
            e.printStackTrace();
        } catch (ReadOnlyBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands back the live mapping while it has room. Once it is full or absent, the cache file is
     * remapped from offset 0 for DEFAULT_CACHE_SIZE bytes, and a READ_WRITE map grows the file to
     * that length if it is shorter.
     */
    private MappedByteBuffer getMappedByteBuffer() {
        if (mappedByteBuffer == null || mappedByteBuffer.remaining() <= 0) {
            try {
                File cacheFile = mCacheFile;
                FileUtil.createIfNotExist(cacheFile);
                if (cacheFile.exists()) {
                    mCacheFile = cacheFile;
                    RandomAccessFile cacheRaf = new RandomAccessFile(cacheFile, "rw");
                    try {
                        FileChannel filec = cacheRaf.getChannel();
                        // A non-empty cache file is flushed first, so its bytes reach the log
                        // before the new mapping writes over them from offset 0.
                        if (filec.size() > 0) {
                            flush();
                        }
                        MappedByteBuffer byteBuffer = filec.map(FileChannel.MapMode.READ_WRITE, 0, DEFAULT_CACHE_SIZE);
                        if (byteBuffer != null) {
                            mappedByteBuffer = byteBuffer;
                            return mappedByteBuffer;
                        }
                    } finally {
                        // Closing the file and its channel does not invalidate the mapping already
                        // created from them.
                        cacheRaf.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        return mappedByteBuffer;
    }

    /**
     * Appends the written part of the cache file to the end of the current log file, empties the cache and drops
     * the live mapping so the next write maps from offset 0.
     */
    private synchronized void flush() {
        debugInfo(TAG, "LightLog flush: ");
        File cacheFile = mCacheFile;
        if (cacheFile == null) {
            return;
        } else if (!cacheFile.exists()) {
            return;
        }

        debugInfo(TAG, "LightLog flush begin");
        File currentLogFile = getCurrentLogFile();
        if (null == currentLogFile) {
            return;
        } else if (!currentLogFile.exists()) {
            return;
        }

        debugInfo(TAG, "LightLog flush: " + currentLogFile.getPath());
        // Touching the log file marks it as most recently used, so getCurrentLogFile's rotation
        // reuses a different file first.
        currentLogFile.setLastModified(System.currentTimeMillis());

        FileChannel cacheChannel = null;
        FileChannel logChannel = null;

        RandomAccessFile cacheRaf = null;
        RandomAccessFile logRaf = null;
        try {
            cacheRaf = new RandomAccessFile(cacheFile, "rw");
            logRaf = new RandomAccessFile(currentLogFile, "rw");

            cacheChannel = cacheRaf.getChannel();
            logChannel = logRaf.getChannel();

            long cacheLen = cacheChannel.size();
            long logLen = logChannel.size();

            MappedByteBuffer inBuffer = cacheChannel.map(FileChannel.MapMode.READ_WRITE, 0, cacheLen);
            // With a live mapping, its position is the exact written length. Without one, trailing
            // zero bytes of the mapped file are treated as unused space and trimmed by dataLength.
            int dataLen = mappedByteBuffer != null ? mappedByteBuffer.position() : dataLength(inBuffer);
            inBuffer.limit(dataLen);
            // Mapping the region from logLen to logLen plus dataLen grows the log file by exactly
            // the written length.
            MappedByteBuffer outBuffer = logChannel.map(FileChannel.MapMode.READ_WRITE, logLen, dataLen);

            debugInfo(TAG, "LightLog flush write: " + inBuffer.remaining()
                    + ", " + cacheLen + ", " + outBuffer.remaining() + ", " + outBuffer.capacity());

            // An empty cache file gives dataLen 0, so there is nothing to copy.
            if (cacheLen > 0) {
                outBuffer.put(inBuffer);
            }

            //clean buffer
            unmap(inBuffer);
            unmap(outBuffer);

            //reset cache file
            FileWriter fw = new FileWriter(cacheFile);
            // Truncates the cache file to zero length, so flushed bytes are not copied again.
            fw.write("");
            fw.flush();
            fw.close();

            //reset cache buffer
            unmap(mappedByteBuffer);
            // Clearing the field makes getMappedByteBuffer map a new region. write depends on this
            // because it asks for a buffer right after each flush.
            mappedByteBuffer = null;
        } catch (IOException e) {
            debugInfo(TAG, "LightLog flush error: ");
            e.printStackTrace();
        } finally {
            try {
                if (cacheChannel != null) {
                    cacheChannel.close();
                }
                if (logChannel != null) {
                    logChannel.close();
                }
                if (cacheRaf != null) {
                    cacheRaf.close();
                }
                if (logRaf != null) {
                    logRaf.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the cached file while it exists and is under the cap. Otherwise it scans slots 0 to
     * 2 and takes the first file under the cap, or the first missing one it can create. If all
     * three are full, the one with the oldest lastModified is deleted and recreated empty. For
     * example, with all files at 5 MB and file 1 least recently flushed, file 1 restarts.
     */
    private File getCurrentLogFile() {
        if (mLogFolderPath == null) {
            return null;
        }
        if (mCurrentLogFile != null && mCurrentLogFile.exists()
                && mCurrentLogFile.length() < mSingleLogMaxSize) {
            return mCurrentLogFile;
        }

        File oldestFile = null;
        File currentFile = null;
        for (int i = 0; i < mMaxFileNumSize; i++) {
            String filename = mLogFilePrefix + i + mLogFileSuffix;
            File file = new File(mLogFolderPath, filename);

            if (file.exists()) {
                if (file.length() < mSingleLogMaxSize) {
                    currentFile = file;
                    break;
                }
            } else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                try {
                    file.createNewFile();
                    currentFile = file;
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }
            }

            // Only full existing files reach this point, so the oldest is chosen among full files
            // alone.
            if (oldestFile == null) {
                oldestFile = file;
            } else {
                if (file.lastModified() < oldestFile.lastModified()) {
                    oldestFile = file;
                }
            }
        }

        if (currentFile == null && oldestFile != null) {
            try {
                oldestFile.delete();
                oldestFile.createNewFile();
                currentFile = oldestFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mCurrentLogFile = currentFile;

        return currentFile;
    }

    @Override
    public boolean delLogZipFile() {
        File file = new File(mZipFilePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    public File getLogZipFile() throws FileNotFoundException {
        if (mZipFilePath == null || mLogParentFolder == null) {
            return null;
        }

        try {
            delLogZipFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        flush();
        File result = new File(mZipFilePath);
        try {
            ZipUtil.toZip(mLogParentFolder, mZipFilePath, true);
            if (result.exists()) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Re-measures free space only when at least CHECK_INTERVAL has passed in either direction, so
     * a clock set backwards also forces a check. The limit is 300 × 1048576 = 314572800 bytes.
     */
    private synchronized boolean checkHasRemainSpace() {
        long now = System.currentTimeMillis();
        if (Math.abs(sLastCheckTime - now) >= CHECK_INTERVAL) {
            sLastCheckTime = now;
            long space = calFreeSpace();
            mHasRemainSpace = space > 300 * (1024 * 1024); // 还有空间大于300M才让写入
        }
        return mHasRemainSpace;
    }

    /**
     * When external storage is not mounted, it reports Long.MAX_VALUE, which lets writing
     * continue.
     */
    private long calFreeSpace() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            long spaceByte = queryWithStatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            debugInfo(TAG, "calFreeSpace spaceByte: " + spaceByte);
            return spaceByte;
        } else {
            return Long.MAX_VALUE;
        }
    }

    /**
     * On API 18 and above it uses the available-bytes figure. Earlier versions multiply free
     * blocks by block size. Any exception leaves the result at Long.MAX_VALUE.
     */
    private long queryWithStatFs(String path) {
        long result = Long.MAX_VALUE;
        try {
            StatFs stat = new StatFs(path);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getBlockCountLong();
                long availableBytes = stat.getAvailableBytes();
                result = availableBytes;
            } else {
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getBlockCount();
                // 空闲扇区数量
                long freeBlocks = stat.getFreeBlocks();
                result = freeBlocks * blockSize;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 空间单位转换
     *
     * @param size 单位：byte
     * @return 转换后单位
     */
    private String getUnit(float size) {
        int index = 0;
        while (size > 1024 && index < 4) {
            size = size / 1024;
            index++;
        }
        return String.format(Locale.getDefault(), " %.2f %s", size, units[index]);
    }

    /**
     * Releases a mapping at once through the JDK-internal FileChannelImpl.unmap, reached by
     * reflection. If that call fails, the error is logged and the mapping lasts until the buffer
     * is garbage collected.
     */
    private void unmap(MappedByteBuffer bb) {
        if (bb == null) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("sun.nio.ch.FileChannelImpl");
            Method m = clazz.getDeclaredMethod("unmap", MappedByteBuffer.class);
            m.setAccessible(true);
            m.invoke(null, bb);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("xmly", "unmap failed: ", e);
        }
    }

    /**
     * Scans back from the limit past zero bytes. For example, an 8192-byte buffer whose last
     * non-zero byte is at index 99 gives 100. A message ending in zero bytes would lose them here.
     */
    private int dataLength(MappedByteBuffer buffer) {
        int len = buffer.limit();
        while (len > 0 && buffer.get(len - 1) == 0) {
            len--;
        }
        return len;
    }

    /**
     * Logs to logcat only when Logger.isDebug is set.
     */
    private void debugInfo(String tag, String msg) {
        if (Logger.isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * Writes each non-null file ending in .log as a zip entry named by its bare file name, copying
     * 1 KB at a time. An exception stops the remaining files. Closing the zip stream also closes
     * the given output stream.
     */
    private void toZip(File[] files, OutputStream outputStream) {
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(outputStream);
            for (File file : files) {
                if (file != null && file.getName().endsWith(".log")) {
                    byte[] buffer = new byte[1024];
                    ZipEntry zipEntry = new ZipEntry(file.getName());
                    zipOutputStream.putNextEntry(zipEntry);
                    FileInputStream fileInputStream = new FileInputStream(file);
                    int len;
                    while ((len = fileInputStream.read(buffer)) != -1) {
                        zipOutputStream.write(buffer, 0, len);
                    }
                    zipOutputStream.closeEntry();
                    fileInputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
