/*
 * Checks whether an APK archive on disk carries a signing certificate whose digest matches a fixed
 * expected value. isApkSignatureValid reads the archive's signatures through PackageManager,
 * passes them to extractSignatureInfo and compares the first returned entry. A missing file, a
 * parsing failure or an empty result gives false.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class ApkSignatureUtils {

    public static boolean isApkSignatureValid(File file) {
        // Below API 14 the check is skipped and every file passes.
        if (android.os.Build.VERSION.SDK_INT < 14) {
            return true;
        }
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = SpeakerApp.getAppContext().getPackageManager();

        PackageInfo localPackageInfo;
        try {
            // Reads the file as a package archive without installing it; an exception here counts
            // as invalid.
            localPackageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return false;
        }

        if (localPackageInfo == null || localPackageInfo.signatures == null) {
            return false;
        }

        String[] signatureInfo = extractSignatureInfo(localPackageInfo.signatures);
        if (signatureInfo == null || signatureInfo.length == 0) {
            return false;
        }

        // Compares the digest with the expected constant, ignoring case.
        if ("".equalsIgnoreCase(signatureInfo[0])) {
            return true;
        }

        return false;
    }

    /**
     * Examines only the first signature and returns the certificate digest followed by the issuer
     * name. Returns null when there are no signatures, the data is empty or parsing throws.
     */
    private static String[] extractSignatureInfo(Signature[] localSignatures) {
        if (localSignatures.length == 0) {
            return null;
        }
        if (localSignatures[0] == null)
            return null;
        byte[] signatureData = localSignatures[0].toByteArray();
        if (signatureData.length <= 0)
            return null;
        ByteArrayInputStream certStream = new ByteArrayInputStream(signatureData);
        CertificateFactory certFactory;
        X509Certificate x509Cert;
        String[] info = new String[2];
        try {
            certFactory = CertificateFactory.getInstance("");
            x509Cert = (X509Certificate) certFactory
                    .generateCertificate(certStream);
            // The digest is taken over the Base64 text, without line wraps, of the encoded
            // certificate, not over the raw bytes.
            info[0] = Md5Utils.md5Bytes(Base64.encodeToString(x509Cert.getEncoded(), Base64.NO_WRAP).getBytes());
            info[1] = x509Cert.getIssuerDN().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return info;
    }
}
