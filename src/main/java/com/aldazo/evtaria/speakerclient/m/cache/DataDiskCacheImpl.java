/*
 * Stores one string per url on disk, in a file named by CryptoUtils.md5Hex of the url inside the
 * app data directory. Saving gzips the UTF-8 bytes and then encrypts them. Reading decrypts and
 * then gunzips, reversing the order. Both directions use one key derived from ENCRYPT_STR.
 * Failures in saving and reading are printed and swallowed.
 */
package com.aldazo.evtaria.speakerclient.m.cache;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.utils.CryptoUtils;
import com.aldazo.evtaria.speakerclient.utils.FileUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缓存内容先 gzip 压缩，再用 ENCRYPT_STR 派生的密钥加密后写入文件
 */
public class DataDiskCacheImpl extends ADataDiskCache {

    private static final int BUFF_SIZE = 1024;
    private static final String ENCRYPT_STR = "speaker_client";
    private String mKey;

    public DataDiskCacheImpl(String url) {
        super(url);
        // mKey is still null at this point, so getDataKey always hashes mUrl; instances built for
        // the same url share one file and overwrite each other.
        mKey = getDataKey();
    }

    private String getDataKey() {
        if (TextUtils.isEmpty(mKey)) {
            mKey = CryptoUtils.md5Hex(mUrl);
        }
        return mKey;
    }


    @Override
    public void saveToCache(String content) {
        File rootFile = FileUtils2.getAppDataDir(SpeakerApp.mAppInstance);
        if (rootFile != null) {
            FileOutputStream fileOutputStream = null;
            byte[] encryptData = null;
            try {
                // Opening without append truncates any earlier entry before encoding starts, so if
                // encryption yields null the file is left empty.
                fileOutputStream = new FileOutputStream(new File(rootFile, mKey));

                byte[] gzipData = CryptoUtils.gzip(content.getBytes("utf-8"));
                // Every entry uses the same key, and getFromCache must derive it the same way to
                // decrypt.
                encryptData = CryptoUtils.aesEncrypt(CryptoUtils.md5Bytes(ENCRYPT_STR), gzipData);
                if (encryptData != null) {
                    fileOutputStream.write(encryptData);
                    fileOutputStream.flush();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public String getFromCache() {
        // Stays null if the data dir is null, the file is missing, or decryption or unzipping
        // throws.
        String result = null;
        File file = FileUtils2.getAppDataDir(SpeakerApp.mAppInstance);
        if (file != null) {
            FileInputStream fis = null;

            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                int len;
                fis = new FileInputStream(new File(file, mKey));
                // The loop ends when read returns -1 at end of file.
                while ((len = fis.read(buff, 0, BUFF_SIZE)) > 0) {
                    baos.write(buff, 0, len);
                }
                byte[] encryptData = baos.toByteArray();
                byte[] gzipData = CryptoUtils.aesDecrypt(CryptoUtils.md5Bytes(ENCRYPT_STR), encryptData);
                result = CryptoUtils.gunzipToString(gzipData);
                baos.flush();
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }


    @Override
    public boolean isCache() {
        File rootFile = FileUtils2.getAppDataDir(SpeakerApp.mAppInstance);
        // Only existence is tested, so a file left empty by a failed save still reports true while
        // getFromCache returns null.
        File file = new File(rootFile, mKey);
        return file.exists();
    }

}
