/*
 * Abstract subclass that adds nothing; implementers must still supply onResult.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

import androidx.annotation.NonNull;

public abstract class DefaultWxListener extends AbstractWxListener {
    public DefaultWxListener(@NonNull String key) {
        super(key);
    }
}
