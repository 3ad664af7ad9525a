/*
 * Builds a zip at destPath from srcPath with deflate at normal level. AES-256 encryption is
 * applied only when a non-empty password is given.
 */
package com.sdk.orion.lib.log.upload.utils;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;

/** Packs the log for upload with zip4j: one file or a folder, deflated, AES-encrypted with the given password. */
public class ZipjUtils {

    /**
     * srcPath may be a single file or a folder. A null or empty password produces an unencrypted
     * zip. zip4j failures come out as ZipException.
     */
    public static void compressZip4j(String srcPath, String destPath, String password) throws ZipException {
        File src = new File(srcPath);
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // Encryption settings are added only inside this check, so skipping it keeps the entries
        // plain.
        if (password != null && !password.isEmpty()) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
            parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
            parameters.setPassword(password);
        }
        ZipFile zipFile = new ZipFile(destPath);
        // A folder is added with addFolder and anything else as a single file.
        if (src.isDirectory()) {
            zipFile.addFolder(src, parameters);
        } else {
            zipFile.addFile(src, parameters);
        }
    }
}
