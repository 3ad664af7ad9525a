/*
 * Saves UploadFileRecord objects as JSON files, one per key, in a record directory chosen when the
 * lazily created singleton is built. Each key is hashed with SHA-1 into a hex file name, so put,
 * get and remove for one key all use the same file. The available flag, fixed in the constructor,
 * turns every operation into a no-op or a null result when the directory cannot be used. Records
 * whose modification time is more than two days old are deleted on read instead of returned. I/O
 * and JSON errors are printed and swallowed.
 */
package com.ximalaya.ting.android.upload.storage.record;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ximalaya.ting.android.upload.Uploader;
import com.ximalaya.ting.android.upload.storage.RecordStore;
import com.ximalaya.ting.android.upload.model.UploadFileRecord;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;

public final class FileRecordStore implements RecordStore {
    /**
     * Subdirectory appended directly to the base storage path to form directory.
     */
    private static final String RECORD_SUBDIR;
    /**
     * True only if directory already existed as a directory or mkdirs created it; when false, put
     * and remove do nothing and get returns null.
     */
    private boolean available;
    public String directory;

    static {
        AppMethodBeat.i(85922);
        RECORD_SUBDIR = "ting" + File.separator + "upload_record" + File.separator;
        AppMethodBeat.o(85922);
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on the first
     * getInstance call, and JVM class initialization runs it once even across threads.
     */
    private static final class InstanceHolder {
        public static final FileRecordStore INSTANCE;

        static {
            AppMethodBeat.i(85877);
            INSTANCE = new FileRecordStore();
            AppMethodBeat.o(85877);
        }
    }

    public static FileRecordStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private FileRecordStore() {
        AppMethodBeat.i(85893);
        String path = "";
        //SDK大于4.4以上存储的是以包名为目录的路径
        Context context;
        // Prefers the app's own Documents directory on API 19 and later, when Uploader.appContext
        // is set and that directory is reported; otherwise it falls back to the external storage
        // root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (context = Uploader.appContext) != null
                && context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) != null) {
            path = Uploader.appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        this.directory = path + RECORD_SUBDIR;
        File f = new File(directory);
        // A missing directory is created, and availability then depends only on mkdirs succeeding.
        if (!f.exists()) {
            if (!f.mkdirs()) {
                available = false;
            } else {
                available = true;
            }
            AppMethodBeat.o(85893);
            return;
        }
        // An existing path that is not a directory cannot hold record files, so the store is
        // disabled.
        if (!f.isDirectory()) {
            available = false;
        } else {
            available = true;
        }
        AppMethodBeat.o(85893);
    }

    /**
     * Returns the 40-character lowercase hex SHA-1 of the key's default-charset bytes, or null if
     * digesting throws.
     */
    private static String sha1Hex(String s) {
        String res = null;
        try {
            AppMethodBeat.i(85898);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] bts = messageDigest.digest(s.getBytes());
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < bts.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair;
                // for example, byte 0x0a gives 266, then "10a", then "0a".
                buf.append(Integer.toString((bts[i] & 0xff) + 0x100, 16)
                        .substring(1));
            }
            res = buf.toString();
            AppMethodBeat.o(85898);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(85898);
        return res;
    }


    @Override
    public void put(String key, UploadFileRecord t) {
        AppMethodBeat.i(85905);
        if (!available) {
            AppMethodBeat.o(85905);
            return;
        }

        String uploadRecordString = null;

        try {
            Gson gson = new Gson();
            // A serialization failure leaves the string null, and the isEmpty check below then
            // skips the write.
            uploadRecordString = gson.toJson(t);
            Logger.i("cf_test","uploadRecordString:"+uploadRecordString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(uploadRecordString)) {
            AppMethodBeat.o(85905);
            return;
        }
        // A key always maps to the same file name, so a new put overwrites the earlier record for
        // that key.
        File recordFile = new File(directory, sha1Hex(key));
        FileOutputStream os = null;
        try {
            // Write errors are only printed, and the stream is still closed below if it was
            // opened.
            os = new FileOutputStream(recordFile);
            os.write(uploadRecordString.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(85905);
    }

    @Override
    public UploadFileRecord get(String key) {
        AppMethodBeat.i(85913);
        if (!available) {
            AppMethodBeat.o(85913);
            return null;
        }
        File recordFile = new File(directory, sha1Hex(key));
        FileInputStream is = null;
        byte[] fileData = null;
        int length = 0;
        try {
            // A missing file also counts as expired, because File.lastModified returns 0 for it,
            // so an absent record yields null here.
            if (isExpired(recordFile)) {
                recordFile.delete();
                AppMethodBeat.o(85913);
                return null;
            }
            // The buffer is sized to the whole file and filled by a single read; if opening or
            // reading throws, length stays 0 and null is returned.
            fileData = new byte[(int) recordFile.length()];
            is = new FileInputStream(recordFile);
            length = is.read(fileData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (length == 0) {
            AppMethodBeat.o(85913);
            return null;
        }
        // Decodes with the platform default charset, the same one put used with getBytes.
        String s = new String(fileData);

        UploadFileRecord json = null;
        try {
            Gson gson = new Gson();
            // The TypeToken subclass supplies the target type; malformed JSON returns null instead
            // of throwing.
            Type type = new UploadFileRecordTypeToken().getType();
            json = gson.fromJson(s, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            AppMethodBeat.o(85913);
            return null;
        }
        AppMethodBeat.o(85913);
        return json;
    }

    private boolean isExpired(File recordFile) {
        AppMethodBeat.i(85916);
        // Two days is 172,800,000 ms, which fits in an int, and because the comparison is strict a
        // record exactly at the boundary is still valid.
        boolean b = recordFile.lastModified() + (1000 * 60 * 60 * 24 * 2) < System.currentTimeMillis();//两天过期
        AppMethodBeat.o(85916);
        return b;
    }

    @Override
    public void remove(String key) {
        AppMethodBeat.i(85921);
        if (!available) {
            AppMethodBeat.o(85921);
            return;
        }
        File recordFile = new File(directory, sha1Hex(key));
        // Deleting a file that is not there just returns false, which is ignored.
        recordFile.delete();
        AppMethodBeat.o(85921);
    }
}
