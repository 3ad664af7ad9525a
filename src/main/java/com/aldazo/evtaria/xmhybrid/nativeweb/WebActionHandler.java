/*
 * Carries out a web page's file or media request natively and reports the chosen Uri back to the
 * page. onMessage stores the request's ValueCallback and either shows an option menu keyed by the
 * request code or starts camera capture directly. Menu clicks launch the matching picker or camera
 * through FileUriUtil, and onActivityResult maps each returning request code to a resolved,
 * optionally compressed Uri. Every outcome, including cancellation and a missing SD card, goes
 * through deliverResult, which answers the stored callback and clears the shared callback and
 * photoUri state.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmhybrid.CallbackRequest;
import com.aldazo.evtaria.xmhybrid.HybridContracts;
import com.aldazo.evtaria.xmhybrid.util.FileUriUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.sylador.ting.android.framework.smartdevice.fragment.base.BaseFragment2;
import com.sylador.ting.android.framework.smartdevice.util.BitmapUtils;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.fileprovider.ContentUriToFileManager;
import com.sylador.ting.android.framework.smartdevice.view.dialog.MenuDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

class WebActionHandler implements HybridContracts.MessageListener, AdapterView.OnItemClickListener {
    /**
     * Kept between requests: showMenu reuses it with new items, and onItemClick dismisses it and
     * sets it to null.
     */
    private MenuDialog menuDialog;
    private BaseFragment2 fragment;
    /**
     * Pending answer for the current request; set by onMessage, cleared by deliverResult, and
     * non-null while a request is outstanding.
     */
    private ValueCallback<Object> callback;
    /**
     * Camera output Uri, read when results for codes 3, 10, 4 or 13 arrive; reset together with
     * callback.
     */
    private Uri photoUri; //保存拍照的路径

    WebActionHandler(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    private Activity getActivity2() {
        AppMethodBeat.i(95805);
        FragmentActivity activity = fragment.getActivity();
        AppMethodBeat.o(95805);
        return activity;
    }

    private void clearCallback() {
        callback = null;
        photoUri = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(95820);
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this,
                new Object[]{parent, view, org.aspectj.runtime.internal.Conversions.intObject(position), org.aspectj.runtime.internal.Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        List<String> selections = menuDialog.getSelections();
        String item = null;
        // A position outside the current selections yields an empty item, which matches no case
        // below, so no picker starts.
        if (selections != null && selections.size() > position && position >= 0) {
            item = selections.get(position);
        }
        if (item == null) {
            item = "";
        }

        GalleryCallback uriReceiver = new GalleryCallback(this);
        switch (item) {
            case "从相册中选择图片":
                // Request code 1 comes back through onActivityResult's case 1, where the picked
                // image is resolved and compressed.
                FileUriUtil.registerPickerCallback(fragment, 1, uriReceiver);
                break;
            case "从相册中选择视频":
                FileUriUtil.unregisterPickerCallback(fragment, 1002, uriReceiver);
                break;
            case "拍照":
                // Each camera and file branch requires mounted external storage; without it the
                // request ends at once with an empty result and a toast.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // Code 3 comes back through onActivityResult's case 3, which compresses the
                    // file at photoUri.
                    FileUriUtil.registerPickerWithListener(fragment, 3,
                            new TakePhotoCallback(this), uriReceiver);
                } else {
                    deliverResult((Uri) null);
                    CustomToast.showFailToast("手机没有SD卡");
                }
                break;
            case "录制视频":
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    FileUriUtil.unregisterPickerWithListener(fragment, 4,
                            new RecordVideoCallback(this), uriReceiver);
                } else {
                    deliverResult((Uri) null);
                    CustomToast.showFailToast("手机没有SD卡");
                }
                break;
            case "文件":
                if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                    // Code 1001 comes back through onActivityResult's file case, which tries
                    // several ways to turn the result into a Uri.
                    FileUriUtil.startFilePicker(fragment, 1001);
                } else {
                    deliverResult((Uri) null);
                    CustomToast.showFailToast("手机没有SD卡");
                }
                break;
            default:
                break;
        }
        // Dismissed and dropped after every click, so the next showMenu builds a fresh dialog.
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
        AppMethodBeat.o(95820);
    }

    private static JoinPoint.StaticPart showMenuJoinPoint;

    private static JoinPoint.StaticPart itemClickJoinPoint;

    static {
        AppMethodBeat.i(95849);
        // Runs once at class load, so both static join point parts exist before showMenu or
        // onItemClick can use them.
        initJoinPoints();
        AppMethodBeat.o(95849);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(95850);
        Factory factory = new Factory("WebActionHandler.java", WebActionHandler.class);
        showMenuJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sylador.ting.android.framework.smartdevice.view.dialog.MenuDialog", "", "", "", "void"), 94);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.xmhybrid.nativeweb.WebActionHandler", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 134);
        AppMethodBeat.o(95850);
    }

    private void showMenu(int requestCode) {
        AppMethodBeat.i(95813);
        //判断Activity是否被销毁
        if (getActivity2() == null) {
            AppMethodBeat.o(95813);
            return;
        }

        // The request code picks the menu: 4 and 3 offer only recording or a photo, 1 and 2 add
        // the matching gallery item, 5 offers only files, and any other code lists all five.
        List<String> items = new ArrayList<>();
        if (requestCode == 4) { // video capture
            items.add("录制视频");
        } else if (requestCode == 3) { // image capture
            items.add("拍照");
        } else if (requestCode == 1) { // image chooser
            items.add("拍照");
            items.add("从相册中选择图片");
        } else if (requestCode == 2) { // video chooser
            items.add("录制视频");
            items.add("从相册中选择视频");
        } else if (requestCode == 5) { // file chooser
            items.add("文件");
        } else {
            items.add("拍照");
            items.add("从相册中选择图片");
            items.add("录制视频");
            items.add("从相册中选择视频");
            items.add("文件");
        }

        // Reusing the dialog only swaps its items; the listeners below are set again either way.
        if (menuDialog == null) {
            menuDialog = new MenuDialog(fragment.getActivity(), items);
        } else {
            menuDialog.setSelections(items);
        }

        menuDialog.setOnItemClickListener(this);
        menuDialog.setCanceledOnTouchOutside(true);
        // Touching outside cancels the dialog, and the cancel answers the page with an empty
        // result so its file input is not left waiting.
        menuDialog.setOnCancelListener(dialog -> {
            AppMethodBeat.i(95848);
            deliverResult((Uri) null);
            AppMethodBeat.o(95848);
        });

        JoinPoint joinPoint = Factory.makeJP(showMenuJoinPoint, this, menuDialog);
        // The finally block reports the dialog to PluginAgent and closes the timing pair even when
        // show throws.
        try {
            menuDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(95813);
        }
    }

    private void startCapture(int requestCode) {
        AppMethodBeat.i(95816);
        // Only codes 4 and 3 are handled; code 4 launches with request code 13 and code 3 with 3,
        // matching onActivityResult's 13/4 and 3/10 cases.
        if (requestCode == 4) { // video capture
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                FileUriUtil.unregisterPickerWithListener(fragment, 13,
                        new PickVideoCallback(this), new FileCallback(this));
            } else {
                deliverResult((Uri) null);
                CustomToast.showFailToast("手机没有SD卡");
            }
        } else if (requestCode == 3) { // image capture
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                FileUriUtil.registerPickerWithListener(fragment, 3,
                        new PickImageCallback(this), new CaptureCallback(this));
            } else {//如果没有SD卡
                deliverResult((Uri) null);
                CustomToast.showFailToast("手机没有SD卡");
            }
        }
        AppMethodBeat.o(95816);
    }

    @Override
    public void onMessage(CallbackRequest request) {
        AppMethodBeat.i(95821);
        int kind = request.getKind();
        int requestCode = request.getRequestCode();
        // Each message replaces the stored callback, so an earlier unanswered one is dropped;
        // kinds other than the two below only store it.
        callback = request.getCallback();
        if (kind == CallbackRequest.TYPE_FIRST) {
            showMenu(requestCode);
        } else if (kind == CallbackRequest.TYPE_SECOND) {
            startCapture(requestCode);
        }
        AppMethodBeat.o(95821);
    }

    public boolean hasCallback() {
        return callback != null;
    }

    private void deliverResult(Uri uri) {
        AppMethodBeat.i(95827);
        if (callback != null) {
            // A null Uri becomes an empty parsed Uri, so the page receives a value rather than
            // null.
            if (uri == null) {
                uri = Uri.parse("");
            }
            try {
                // API 21 and up receive a one-element Uri array, older releases a single Uri;
                // callback is typed as Object, so both calls compile.
                if (Build.VERSION.SDK_INT >= 21) {
                    callback.onReceiveValue(new Uri[]{uri});
                } else {
                    callback.onReceiveValue(uri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        clearCallback();
        AppMethodBeat.o(95827);
    }

    private static String resolvePath(Context context, Uri uri) {
        AppMethodBeat.i(95834);
        if (uri == null) {
            AppMethodBeat.o(95834);
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        // No scheme and the file scheme both take the path; a content Uri from the framework file
        // provider on API 24+ goes to ContentUriToFileManager, other content Uris read the DATA
        // column of the first row, and any other scheme yields null.
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            if (Build.VERSION.SDK_INT >= 24 && uri.getHost().contains("com.sylador.ting.android.framework.fileprovider")) {
                path = ContentUriToFileManager.getInstance().getFilePathFromUrl(context, uri);
                AppMethodBeat.o(95834);
                return path;
            }
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        AppMethodBeat.o(95834);
        return path;
    }

    /**
     * BitmapUtils.compressImage reports the result Uri and a compressed flag to the given
     * callback.
     */
    private void compressAndDeliver(Uri uri, boolean compress, BitmapUtils.CompressCallback callback) {
        AppMethodBeat.i(95835);
        BitmapUtils.compressImage(uri, compress, callback);
        AppMethodBeat.o(95835);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(95842);
        // Only RESULT_CANCELED counts as cancel; any other result code is treated as success.
        boolean cancel = resultCode == Activity.RESULT_CANCELED;
        // Handled codes return true even when cancelled; unknown codes return false so the caller
        // can route the result elsewhere.
        switch (requestCode) {
            case 10:
            case 3:
                if (cancel) {
                    deliverResult((Uri) null);
                } else {
                    // The photo at photoUri is compressed and delivered from the compress callback
                    // rather than here.
                    compressAndDeliver(photoUri, true, (uri, compressed) -> {
                        AppMethodBeat.i(95844);
                        deliverResult(uri);
                        AppMethodBeat.o(95844);
                    });
                }
                AppMethodBeat.o(95842);
                return true;
            case 11:
            case 1:
                if (cancel) {
                    deliverResult((Uri) null);
                } else {
                    // Gallery images are resolved from the result Intent's data Uri through
                    // FileUriUtil, then compressed like photos.
                    compressAndDeliver(FileUriUtil.resolveFilePath(fragment.getActivity(), data.getData()), true,
                            (uri, compressed) -> {
                                AppMethodBeat.i(95843);
                                deliverResult(uri);
                                AppMethodBeat.o(95843);
                            });
                }
                AppMethodBeat.o(95842);
                return true;
            case 13:
            case 4:
                if (cancel) {
                    deliverResult((Uri) null);
                } else {
                    // Video results are delivered from photoUri without compression.
                    deliverResult(photoUri);
                }
                AppMethodBeat.o(95842);
                return true;
            case 1001:
            case 1002:
                if (cancel) {
                    deliverResult((Uri) null);
                    AppMethodBeat.o(95842);
                    return true;
                }
                // Fallback chain: FileUriUtil's resolution first, then resolvePath's file path
                // parsed as a Uri, then the raw data Uri; if all of these fail, an empty result is
                // delivered.
                FragmentActivity activity = fragment.getActivity();
                Uri uri = FileUriUtil.resolveFilePath(activity, data.getData());
                if (uri == null) {
                    String path = resolvePath(activity, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        uri = Uri.parse(path);
                    }
                }
                if (uri == null && data.getData() != null) {
                    uri = data.getData();
                }
                deliverResult(uri);
                AppMethodBeat.o(95842);
                return true;
        }

        AppMethodBeat.o(95842);
        return false;
    }
}
