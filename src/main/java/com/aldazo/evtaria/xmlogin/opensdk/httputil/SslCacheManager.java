/*
 * Deletes the files inside the TLS session cache folder recorded by SSLExtensionSocketFactory,
 * returning early while a clear is marked in progress.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

class SslCacheManager {
    /**
     * Set by the factory constructor. While it is null, clearSslCache does nothing.
     */
    static File sSslCacheFile;
    private static volatile boolean sInClear;

    static void clearSslCache() {
        AppMethodBeat.i(27494);
        if (sSslCacheFile != null && sSslCacheFile.exists() && sSslCacheFile.isDirectory()) {
            if (sInClear) {
                AppMethodBeat.o(27494);
                return;
            }
            sInClear = true;
            try {
                // Only direct children are deleted and each delete result is ignored, so files in
                // use may remain afterwards.
                File[] files = sSslCacheFile.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                }
                sInClear = false; //false表示清理完成 但是这样无法保证外部调用就能删除成功 （被占用不能删除）
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(27494);
    }
}
