/*
 * Resolves a device token, preferring a non-empty token from an injected provider and otherwise
 * asking EncryptUtil's native code. The fallback path needs EncryptUtil.init to have run, and it
 * caches its result in mDeviceToken.
 */
package com.ximalaya.ting.android.encryptservice;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

@Keep
public class DeviceTokenUtil {
    public static String mDeviceToken;


    private static TokenProvider mXuidProvider;

    public interface TokenProvider {
        /**
         * 获取Token
         */
        String getToken();
    }

    /**
     * 获取Token，优先使用已设置的提供者
     */
    @Keep
    public static String getDeviceToken(@Nullable Context context) {
        AppMethodBeat.i(63876);
        // The static field is read once into a local, so the null check and the call use the same
        // provider even if setXuidProvider runs in between.
        TokenProvider provider = mXuidProvider;
        if(provider != null) {
            String token = provider.getToken();
            if(!TextUtils.isEmpty(token)) {
                AppMethodBeat.o(63876);
                return token;
            }
        }
        // With no context the native path is skipped and an empty string is returned, never null.
        if(context == null) {
            AppMethodBeat.o(63876);
            return "";
        }

        String oldDeviceToken = getOldDeviceToken(context);
        AppMethodBeat.o(63876);
        return oldDeviceToken;
    }

    /**
     * old 方式获取Token
     */
    public static String getOldDeviceToken(Context context) {
        AppMethodBeat.i(63877);
        // EncryptUtil uses the context stored by its own init, not the one passed here.
        mDeviceToken = EncryptUtil.getInstance(context).getDeviceToken(context);
        // Only "empty" or a mask is logged, never the token itself.
        Logger.i("DeviceUtile", "###########&&&&&&uuid=====================" + (TextUtils.isEmpty(mDeviceToken) ? "empty" : "******"));
        String deviceToken = mDeviceToken;
        AppMethodBeat.o(63877);
        return deviceToken;
    }

    /**
     * Passing null restores the native fallback for every later call.
     */
    public static void setXuidProvider(TokenProvider provider) {
        mXuidProvider = provider;
    }
}
