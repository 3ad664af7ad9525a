/*
 * Reports free space on external storage, and saves a bitmap there as a PNG before asking the
 * media scanner to index it. The two static methods share no state.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 存储工具类，用于检测SDCard
 */
public class StorageUtils {

    /**
     * 获得sd卡剩余容量，即可用大小
     */
    public static long getSDCardAvailaleSize() {
        // Free space is the available block count times the block size. The long getters exist
        // from API 18; older versions use the int getters stored in long variables, so the product
        // is computed in long. For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000,
        // which is beyond int range.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long availableBlocks;
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    /**
     * 保存图片到本地相册中
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Returns false if compression fails or an IOException is thrown. The file is named by the
        // current time in milliseconds inside the "evtaria" directory.
        boolean isSuccess = false;
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "evtaria";
        File appDir = new File(storePath);
        // mkdir creates only the last directory and its result is ignored. If the folder is still
        // missing, opening the stream throws and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 60, outputStream);
                outputStream.flush();

                // 最后通知图库更新
                Uri uri = Uri.fromFile(file);
                // Sent whenever no IOException occurred, even if compress returned false, so
                // gallery apps can list the new file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } catch (IOException e) {
                isSuccess = false;
                e.printStackTrace();
            }
        } finally {
            // Closing sits in the outer finally so the stream is released on both the success and
            // the exception paths.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

}
