/*
 * Posted to the main handler by HmsPushManager.uploadToken so that g.b(context, token) runs on the
 * main thread.
 */
package com.xiaomi.assemble.control;

import android.content.Context;

import com.xiaomi.mipush.sdk.g;

class TokenUploadTask implements Runnable {

   final Context context;
   final String token;

    TokenUploadTask(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    @Override
    public void run() {
        g.b(context, token);
    }

}
