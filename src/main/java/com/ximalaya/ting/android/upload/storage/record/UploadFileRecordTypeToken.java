/*
 * Gson TypeToken subclass whose getType gives UploadFileRecord, used by FileRecordStore.get when
 * parsing saved JSON.
 */
package com.ximalaya.ting.android.upload.storage.record;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.upload.model.UploadFileRecord;

class UploadFileRecordTypeToken extends TypeToken<UploadFileRecord> {

}
