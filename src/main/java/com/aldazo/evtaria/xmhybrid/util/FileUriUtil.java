package com.aldazo.evtaria.xmhybrid.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class FileUriUtil {
    private static final String tag = FileUriUtil.class.getSimpleName();

    public interface PickerListener {
    }

    @SuppressLint({"NewApi"})
    public static Uri resolveFilePath(Context context, Uri fileUri) {
        AppMethodBeat.i(104523);
        String filePath = null;
        // DocumentsContract first appeared in API 19 (KitKat), so on older versions every Uri
        // takes the direct query path.
        boolean aboveKitKat = Build.VERSION.SDK_INT >= 19;
        Cursor cursor = null;
        if (aboveKitKat && DocumentsContract.isDocumentUri(context, fileUri)) {
            String wholeID = DocumentsContract.getDocumentId(fileUri);
            // Document IDs are split at the colon, e.g. "image:42" gives "42". An ID with no colon
            // is not looked up.
            String[] idParts = wholeID.split(":");
            String id = idParts.length > 1 ? idParts[1] : null;
            String[] column = {MediaStore.Images.Media.DATA};
            // The ID is matched only against _ID in the external images table, so a path comes
            // back only when a row with that ID exists there; only the first row is read.
            String sel = MediaStore.Images.Media._ID + "=?";
            try {
                cursor = id == null ? null : context.getContentResolver().
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(column[0]);
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when reading it throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(fileUri, projection, null, null, null);
            if (cursor == null) {
                AppMethodBeat.o(104523);
                return fileUri;
            }
            try {
                // A provider without a DATA column makes this throw IllegalArgumentException; it
                // is caught, filePath stays null and the method returns null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(filePath)) {
            Uri uri = Uri.fromFile(new File(filePath));
            AppMethodBeat.o(104523);
            return uri;
        }
        AppMethodBeat.o(104523);
        return null;
    }

    public interface PickerCallback {
    }

    public static void registerPickerWithListener(BaseFragment2 fragment, int requestCode,
                                                  PickerListener l, PickerCallback cb) {
    }

    public static void sendPickerMessage(BaseFragment2 fragment, String msg) {
    }

    public static void unregisterPickerWithListener(BaseFragment2 fragment, int requestCode, PickerListener l, PickerCallback cb) {
    }

    public static void registerPickerCallback(BaseFragment2 fragment, int requestCode, PickerCallback cb) {
    }

    public static void unregisterPickerCallback(BaseFragment2 fragment, int requestCode, PickerCallback cb) {
    }

    /**
     * Opens a GET_CONTENT chooser for openable content of any MIME type; the chosen item comes
     * back to the fragment's onActivityResult with code as the request code.
     */
    public static void startFilePicker(BaseFragment2 fragment, int code) {
        AppMethodBeat.i(104544);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        fragment.startActivityForResult(intent, code);
        AppMethodBeat.o(104544);
    }

}
