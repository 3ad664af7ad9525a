/*
 * Callback that receives an activity result's request code, result code and returned intent.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Intent;

public interface ActivityResultListener {
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
