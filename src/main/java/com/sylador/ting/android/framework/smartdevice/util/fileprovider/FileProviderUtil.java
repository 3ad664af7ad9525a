package com.sylador.ting.android.framework.smartdevice.util.fileprovider;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class FileProviderUtil {
    /**
     * Authority passed to FileProvider.getUriForFile and matched against content URI hosts in
     * getFilePathFromUri; it must match the authority of a FileProvider declared by the app for
     * getUriForFile to resolve it.
     */
    public static final String FILE_PROVIDER_HOST = "com.sylador.ting.android.framework.fileprovider";
    public static final String HOST_PACKAGE_NAME = "com.sylador.ting.android.framework";

    public static void addFlagIfNeed(Intent intent) {
        AppMethodBeat.i(38516);
        if (Build.VERSION.SDK_INT >= 24) {
            // Before API 24 file URIs are used, which carry no grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        AppMethodBeat.o(38516);
    }

    private static boolean containChinese(String text) {
        AppMethodBeat.i(38580);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(38580);
            return false;
        }

        // Walks backward one character at a time: for "ab", length 2 tests substring(1,2) "b",
        // then length 1 tests "a", then length 0 returns false; the first single-character match
        // returns true.
        int length = text.length();
        while (true) {
            int i = length - 1;
            if (length <= 0) {
                AppMethodBeat.o(38580);
                return false;
            } else if (text.substring(i, length).matches("[Α-￥]")) {
                AppMethodBeat.o(38580);
                return true;
            } else {
                length = i;
            }
        }
    }

    public static Uri fromFile(File file) {
        AppMethodBeat.i(38509);
        Context appContext = BaseApplication.mAppInstance;
        Uri fromFileFor24 = Build.VERSION.SDK_INT >= 24 ? fromFileFor24(appContext, file) : Uri.fromFile(file);
        AppMethodBeat.o(38509);
        return fromFileFor24;
    }

    private static Uri fromFileFor24(Context context, File file) {
        AppMethodBeat.i(38511);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share; among the callers here, only replaceUriFromPickImage
        // and replaceUriIfNeed catch it.
        Uri uriForFile = FileProvider.getUriForFile(context, FILE_PROVIDER_HOST, file);
        AppMethodBeat.o(38511);
        return uriForFile;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        AppMethodBeat.i(38571);
        Cursor cursor = null;
        String[] projection = new String[]{"_data"};
        try {
            // Returns the "_data" value of the first matching row, or null when the query gives no
            // cursor or no rows; getColumnIndexOrThrow throws if the provider lacks the column,
            // and the finally block closes the cursor on every path.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }

            if (!cursor.moveToFirst()) {
                return null;
            }

            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            String string = cursor.getString(columnIndexOrThrow);
            return string;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            AppMethodBeat.o(38571);
        }
    }

    public static FileDescriptor getFileDescriptorFromURI(Uri uri) {
        AppMethodBeat.i(38534);
        if (uri == null) {
            AppMethodBeat.o(38534);
            return null;
        }

        FileDescriptor fileDescriptor;
        // The opened wrapper is closed here; the caller gets and owns a duplicate of its descriptor.
        try (ParcelFileDescriptor pfd = BaseApplication.mAppInstance.getContentResolver().openFileDescriptor(uri, "r")) {
            fileDescriptor = Os.dup(pfd.getFileDescriptor());
        } catch (IOException | ErrnoException e) {
            e.printStackTrace();
            Log.e("MainActivity", "File not found.");
            AppMethodBeat.o(38534);
            return null;
        }
        AppMethodBeat.o(38534);
        return fileDescriptor;
    }

    public static String getFilePathByUri(Context context, Uri uri) {
        AppMethodBeat.i(38558);

        // file URIs carry the path directly; content URIs are resolved through the "_data" column,
        // and any other scheme yields null. A null uri is not checked and fails here.
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            AppMethodBeat.o(38558);
            return path;
        }
        String filePath = null;
        if ("content".equals(uri.getScheme())) {
            // The path stays null when the cursor is null or empty; the finally block closes the
            // cursor even if reading the column throws.
            Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (query != null) {
                try {
                if (query.moveToFirst()) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    if (columnIndexOrThrow > -1) {
                        filePath = query.getString(columnIndexOrThrow);
                    }

                }

                } finally {
                    query.close();
                }
            }
            AppMethodBeat.o(38558);
            return filePath;
        }
        AppMethodBeat.o(38558);
        return null;
    }

    public static String getFilePathFromUri(Uri uri) {
        AppMethodBeat.i(38537);
        if (uri == null) {
            AppMethodBeat.o(38537);
            return null;
        }
        Context appContext = BaseApplication.mAppInstance;
        if (uri.getScheme() == null || !uri.getScheme().equalsIgnoreCase("content")) {
            String path = uri.getPath();
            AppMethodBeat.o(38537);
            return path;
        } else if (Build.VERSION.SDK_INT < 24 || !uri.getHost().contains(FILE_PROVIDER_HOST)) {
            String uriPath = getUriPath(appContext, uri);
            AppMethodBeat.o(38537);
            return uriPath;
        } else {
            String filePathFromUrl = ContentUriToFileManager.getInstance().getFilePathFromUrl(appContext, uri);
            AppMethodBeat.o(38537);
            return filePathFromUrl;
        }
    }

    // Reads the "_data" column: document URIs are looked up among external images by id,
    // other URIs are queried directly; an empty result yields null.
    @SuppressLint({"NewApi"})
    private static String getUriPath(Context context, Uri uri) {
        AppMethodBeat.i(38547);
        String string = null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            // A document id such as "image:42" splits into "image" and "42", and the part after
            // the colon is used as the MediaStore _id; an id with no colon leaves id null, skips
            // the query and ends in null.
            String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
            String id = idParts.length > 1 ? idParts[1] : null;
            String[] strArr = new String[]{"_data"};
            Cursor cursor = null;
            try {
                cursor = id == null ? null : context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr,
                        "_id=?", new String[]{id}, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(strArr[0]);
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                string = null;
            } catch (Error e) {
                AppMethodBeat.o(38547);
                throw e;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                // With no cursor, the URI's own path is returned as a fallback, bypassing the
                // empty check below.
                if (cursor == null) {
                    String path = uri.getPath();
                    AppMethodBeat.o(38547);
                    return path;
                }
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                // The moveToFirst result is not checked; on an empty cursor getString throws,
                // which the catch below turns into null.
                cursor.moveToFirst();
                string = cursor.getString(columnIndexOrThrow);
            } catch (Exception e) {
                e.printStackTrace();
                string = null;
            } catch (Error e) {
                AppMethodBeat.o(38547);
                throw e;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A found path that is empty is reported as null.
        if (!TextUtils.isEmpty(string)) {
            AppMethodBeat.o(38547);
            return string;
        }
        AppMethodBeat.o(38547);
        return null;
    }

    private static boolean isDownloadsDocument(Uri uri) {
        AppMethodBeat.i(38575);
        boolean equals = "com.android.providers.downloads.documents".equals(uri.getAuthority());
        AppMethodBeat.o(38575);
        return equals;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        AppMethodBeat.i(38573);
        boolean equals = "com.android.externalstorage.documents".equals(uri.getAuthority());
        AppMethodBeat.o(38573);
        return equals;
    }

    private static boolean isMediaDocument(Uri uri) {
        AppMethodBeat.i(38578);
        boolean equals = "com.android.providers.media.documents".equals(uri.getAuthority());
        AppMethodBeat.o(38578);
        return equals;
    }

    public static Uri replaceUriFromPickImage(Context context, Uri uri) {
        Uri fromFileFor24;
        AppMethodBeat.i(38530);
        // Below API 24 the URI is returned untouched, since file URIs can still be shared there.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                if (uri != null && uri.getScheme() != null && uri.getScheme().contains("content")) {
                    try {
                        String[] strArr = new String[]{"_data"};
                        // A content URI is resolved to a filesystem path through "_data" and
                        // re-wrapped as this app's FileProvider URI; the cursor is closed before
                        // the path is used, and an empty cursor or missing column makes getString
                        // throw, so the catch falls through to returning the original uri.
                        Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
                        if (query != null) {
                            String string;
                            try {
                                query.moveToFirst();
                                string = query.getString(query.getColumnIndex(strArr[0]));
                            } finally {
                                query.close();
                            }
                            if (string != null) {
                                fromFileFor24 = fromFileFor24(context, new File(string));
                                AppMethodBeat.o(38530);
                                return fromFileFor24;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (uri != null && uri.getScheme() != null && uri.getScheme().contains("file") && uri.getPath() != null) {
                    // This branch goes through fromFile, which uses BaseApplication.mAppInstance
                    // rather than the given context.
                    fromFileFor24 = fromFile(new File(uri.getPath()));
                    AppMethodBeat.o(38530);
                    return fromFileFor24;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        AppMethodBeat.o(38530);
        return uri;
    }

    public static Uri replaceUriIfNeed(Uri uri) {
        AppMethodBeat.i(38525);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // Only file URIs with a path are rewritten; any failure, including a file outside
                // the provider's shared paths or a null uri, is logged and the input is returned
                // as is.
                if (!(uri.getScheme() == null || !uri.getScheme().contains("file") || uri.getPath() == null)) {
                    uri = fromFile(new File(uri.getPath()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(38525);
        return uri;
    }

    public static void setIntentDataAndType(Intent intent, String type, File file, boolean grantWrite) {
        AppMethodBeat.i(38515);
        Context appContext = BaseApplication.mAppInstance;
        if (Build.VERSION.SDK_INT >= 24) {
            // Uses BaseApplication.mAppInstance; the overload below takes an explicit Context and
            // behaves the same otherwise.
            intent.setDataAndType(fromFile(appContext, file), type);
            // Read access is always granted. Write access is added only when grantWrite is true.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
        AppMethodBeat.o(38515);
    }

    public static void setIntentForCameraCrop(Intent intent) {
        Uri uri = null;
        AppMethodBeat.i(38522);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                uri = (Uri) intent.getParcelableExtra("output");
            } catch (ClassCastException e) {
                // the "output" extra is not a Uri; leave the intent unchanged
            }
            if (uri != null) {
                // Grant flags cover the intent's data and ClipData URIs but not its extras, so the
                // output URI is copied into ClipData for the receiving app to get read and write
                // access to it.
                intent.setClipData(ClipData.newRawUri("", uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        AppMethodBeat.o(38522);
    }

    public static Uri fromFile(Context context, File file) {
        AppMethodBeat.i(38510);
        // Same version choice as fromFile(File), but the caller's context is used for the
        // FileProvider lookup.
        Uri fromFileFor24 = Build.VERSION.SDK_INT >= 24 ? fromFileFor24(context, file) : Uri.fromFile(file);
        AppMethodBeat.o(38510);
        return fromFileFor24;
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean grantWrite) {
        AppMethodBeat.i(38519);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(fromFile(context, file), type);
            // Read access is always granted. Write access is added only when grantWrite is true.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
        AppMethodBeat.o(38519);
    }
}
