/*
 * Builds the key as uid, then "_._", then the file's absolute path reversed; for example, "7" with
 * /a/b.mp3 gives "7_._3pm.b/a/".
 */
package com.ximalaya.ting.android.upload.storage;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

class PathKeyGenerator implements KeyGenerator {


    @Override
    public String generateKey(String uid, File file) {
        AppMethodBeat.i(85771);
        StringBuffer sb = new StringBuffer(file.getAbsolutePath());
        String key = uid + "_._" + sb.reverse();
        AppMethodBeat.o(85771);
        return key;
    }
}
