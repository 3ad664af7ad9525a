/*
 * Decides whether an APK file on disk is signed with one expected certificate. The package manager
 * reads the archive's signatures, the first signature is parsed as an X.509 certificate, and an
 * MD5 of its Base64 text is compared, ignoring case, with a stored digest string. A missing file,
 * a parse failure or an empty result gives false rather than an exception.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.Md5Util;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 校验签名是否匹配
 */

public class CheckHashcodeUtils {

    /**
     * Expected digest, compared case-insensitively with the first element returned by
     * getPkgSignatureMD5.
     */
    private static final String SIGNATURE_MD5 = "926a7ced0fc7bd08d08d0a9e38630727";

    public static boolean checkPluginSignatureCorrect(File filePath) {
        // Every return below is preceded by an AppMethodBeat.o call with the same id as this i
        // call.
        AppMethodBeat.i(77163);
        if (filePath == null || !filePath.exists()) {
            AppMethodBeat.o(77163);
            return false;
        }

        PackageManager pm = BaseApp.getAppContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES asks for the archive info to carry its signatures; any exception
            // while reading the file is turned into false.
            packageInfo = pm.getPackageArchiveInfo(filePath.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            AppMethodBeat.o(77163);
            return false;
        }
        if (packageInfo == null || packageInfo.signatures == null) {
            AppMethodBeat.o(77163);
            return false;
        }

        String[] signatures = getPkgSignatureMD5(packageInfo.signatures);


        if (signatures == null || signatures.length == 0) {
            AppMethodBeat.o(77163);
            return false;
        }

        // Only the digest in slot 0 is compared; the issuer name in slot 1 is not used here.
        if (SIGNATURE_MD5.equalsIgnoreCase(signatures[0])) {
            AppMethodBeat.o(77163);
            return true;
        } else {
            AppMethodBeat.o(77163);
            return false;
        }
    }

    /**
     * Returns the first signature's certificate digest and issuer DN, or null when the array is
     * empty, its first entry is null or has no bytes, or the certificate cannot be parsed; later
     * signatures are ignored.
     */
    private static String[] getPkgSignatureMD5(Signature[] signs) {
        AppMethodBeat.i(77165);
        if (signs.length == 0) {
            AppMethodBeat.o(77165);
            return null;
        }
        if (signs[0] == null) {
            AppMethodBeat.o(77165);
            return null;
        }
        byte[] data = signs[0].toByteArray();
        if (data.length <= 0) {
            AppMethodBeat.o(77165);
            return null;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        X509Certificate x509 = null;
        String[] cers = new String[]{"", ""};
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X509");
            x509 = (X509Certificate) certFactory.generateCertificate(bais);
            // The MD5 is taken over the bytes of the no-wrap Base64 text of the DER encoding, not
            // over the raw encoding, so the stored digest must be computed the same way.
            cers[0] = Md5Util.getByteArrayMD5(Base64.encodeToString(x509.getEncoded(), Base64.NO_WRAP).getBytes());
            cers[1] = x509.getIssuerDN().toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(77165);
            return null;
        }
        AppMethodBeat.o(77165);
        return cers;
    }
}
