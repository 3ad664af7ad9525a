/*
 * A Gson type token whose generic type is TokenResponse; it also keeps a reference to its
 * FileUploadTask.
 */
package com.ximalaya.ting.android.upload;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.upload.model.TokenResponse;

class TokenResponseType extends TypeToken<TokenResponse> {

    final FileUploadTask client;

    TokenResponseType(FileUploadTask _outer) {
        this.client = _outer;
    }

}
