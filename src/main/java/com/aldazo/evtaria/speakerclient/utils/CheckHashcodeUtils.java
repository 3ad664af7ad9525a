/*
 * Checks whether an APK file's first signing certificate matches a fixed MD5 fingerprint.
 * PackageManager reads the archive's signatures, and the first one is parsed as an X.509
 * certificate. Its encoding is Base64-encoded without line wraps, that text is hashed with
 * Md5Util, and the result is compared case-insensitively with SIGNATURE_MD5.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CheckHashcodeUtils {
    private static final String SIGNATURE_MD5 = "926a7ced0fc7bd08d08d0a9e38630727";

    /**
     * 校验插件包签名
     */
    public static boolean checkPluginSignatureCorrect(File pluginFile) {
        boolean signCheckPassed = true;
        // Below API level 14 the check is skipped and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (pluginFile != null && pluginFile.exists()) {
                Signature[] signs = null;
                Context context = SpeakerApp.getAppContext();
                PackageManager pm = context.getPackageManager();
                PackageInfo apkPackageInfo = null;
                try {
                    // A failure at any step fails the check: an exception while reading the
                    // archive, a null result or signature array, or an empty array.
                    apkPackageInfo = pm.getPackageArchiveInfo(pluginFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                } catch (Exception e) {
                    return false;
                }
                if (apkPackageInfo != null && apkPackageInfo.signatures != null) {
                    signs = apkPackageInfo.signatures;
                } else {
                    return false;
                }
                String[] currpackageSignatureMD5 = null;
                if (signs != null && signs.length != 0) {
                    currpackageSignatureMD5 = getPkgSignatureMD5(signs);
                } else {
                    return false;
                }
                // Only the fingerprint at index 0 is compared; a null or empty result also fails.
                if (currpackageSignatureMD5 == null || currpackageSignatureMD5.length == 0 || !SIGNATURE_MD5.equalsIgnoreCase(currpackageSignatureMD5[0])) {
                    signCheckPassed = false;
                }
            } else {
                signCheckPassed = false;
            }
        }
        return signCheckPassed;
    }

    /**
     * Returns the fingerprint at index 0 and the issuer name at index 1. It returns null when the
     * first signature is missing, empty or cannot be parsed.
     */
    private static String[] getPkgSignatureMD5(Signature[] signs) {
        if (signs.length == 0 || signs[0] == null) {
            return null;
        }
        byte[] signCertData = signs[0].toByteArray();
        if (signCertData.length <= 0) {
            return null;
        }
        InputStream is = new ByteArrayInputStream(signCertData);
        String[] results = new String[2];
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
            // The MD5 is taken over the bytes of the Base64 text, not the raw certificate bytes,
            // so the expected value must be computed the same way.
            results[0] = Md5Util.getByteArrayMD5(android.util.Base64.encodeToString(cert.getEncoded(), android.util.Base64.NO_WRAP).getBytes());
            results[1] = cert.getIssuerDN().toString();
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
