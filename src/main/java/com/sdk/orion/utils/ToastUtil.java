package com.sdk.orion.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sdk.orion.orion.OrionClient;

/**
 * Short toasts of the SDK; empty text shows nothing.
 */
public class ToastUtil {

    public static void showToast(String text) {
        Context context = OrionClient.getOrionContext();
        if (context == null || TextUtils.isEmpty(text)) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
