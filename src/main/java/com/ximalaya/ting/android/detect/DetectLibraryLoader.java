/*
 * Hook through which a caller loads a named native library in place of System.loadLibrary.
 */
package com.ximalaya.ting.android.detect;

import android.content.Context;

public interface DetectLibraryLoader {

    void load(Context context, String libraryName);

}
