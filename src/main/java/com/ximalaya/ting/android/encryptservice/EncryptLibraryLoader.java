/*
 * Hook that lets a caller load the named native library instead of System.loadLibrary during
 * EncryptUtil.init.
 */
package com.ximalaya.ting.android.encryptservice;

import android.content.Context;

public interface EncryptLibraryLoader {
    void load(Context context, String libraryName);
}
