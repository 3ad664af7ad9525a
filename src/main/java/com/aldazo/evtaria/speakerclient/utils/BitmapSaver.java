/*
 * Saves a bitmap as a PNG in an evtaria folder at the external storage root, named by the current
 * time in milliseconds. It then broadcasts a media-scan request for the new file so galleries can
 * list it, and returns whether compression succeeded.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        AppMethodBeat.i(127375);

        /* 得到sdcard根目录 */
        String sdcardParentPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();

        String evtariaFolderPath = sdcardParentPath + File.separator + "evtaria";
        File fileFolder = new File(evtariaFolderPath);
        if (!fileFolder.exists()) {
            // If the folder still doesn't exist after this, opening the stream throws
            // FileNotFoundException, which is an IOException, so the method returns false.
            fileFolder.mkdir();
        }
        /* 存下来的图片取名为系统时间命名 */
        String filename = System.currentTimeMillis() + ".png";
        // Two saves in the same millisecond get the same name, and the second overwrites the
        // first.
        File file = new File(fileFolder, filename);
        FileOutputStream fos = null;
        try {

            fos = new FileOutputStream(file);

            /* 采用压缩转档方法 */
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);

            fos.flush();

            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            // The scan broadcast is sent even when compress returned false.
            context.sendBroadcast(intent);

            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AppMethodBeat.o(127375);
        }
        // Reached only after an IOException has been caught and printed.
        return false;
    }
}
