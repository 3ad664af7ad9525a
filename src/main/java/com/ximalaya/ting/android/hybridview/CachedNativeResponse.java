/*
 * A NativeResponse that starts with code 0 and no message. getCachedJson returns a raw JSON string
 * when one is held and non-empty. Otherwise it falls back to the parent's toString serialization.
 */
package com.ximalaya.ting.android.hybridview;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CachedNativeResponse extends NativeResponse {

    private String rawJson;

    protected CachedNativeResponse() {
        super(0, null);
    }

    // Returns the stored raw json if present, otherwise the serialized response
    public String getCachedJson(){
        AppMethodBeat.i(9457);
        if (!TextUtils.isEmpty(rawJson)) {
            String out = rawJson;
            AppMethodBeat.o(9457);
            return out;
        }
        String out = toString();
        AppMethodBeat.o(9457);
        return out;
    }
}
