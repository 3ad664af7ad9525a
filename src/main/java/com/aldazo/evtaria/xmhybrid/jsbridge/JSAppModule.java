/*
 * Gives web pages device, network, browser and image-saving actions through the hybrid bridge.
 * getDeviceInfo returns its JSON directly, while getNetworkType URL-encodes its JSON and hands it
 * to doJsCallback under the page's callback name. saveImage asks the top activity for storage
 * permission if needed and shows a progress dialog. downloadAndSaveImage then runs on a
 * MyAsyncTask and picks one of three paths: a base64 data URI is written to a file under the app's
 * external "imageSave" directory, an http or https URL is downloaded as a bitmap, and anything
 * else is treated as a local file path. Each path ends with a MediaStore insertion and a
 * media-scanner broadcast, and the outcome goes to a SaveImageCallback.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.aldazo.evtaria.xmhybrid.InternalDomainChecker;
import com.aldazo.evtaria.xmhybrid.ResourceIds;
import com.aldazo.evtaria.xmhybrid.HybridContracts.HybridHost;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.sylador.ting.android.framework.smartdevice.manager.ImageManager;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.sylador.ting.android.framework.smartdevice.manager.login.LoginHelper;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.FileUtil;
import com.sylador.ting.android.framework.smartdevice.util.MD5;
import com.sylador.ting.android.framework.smartdevice.util.NetworkUtils;
import com.sylador.ting.android.framework.smartdevice.util.ToolUtil;
import com.sylador.ting.android.framework.smartdevice.util.fileprovider.FileProviderUtil;
import com.sylador.ting.android.framework.smartdevice.view.dialog.MyProgressDialog;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.permission.ui.PermissionTips;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context, activity and host fields, and the showToast and doJsCallback methods used here, are
 * inherited from BaseModule.
 */
public class JSAppModule extends BaseModule {

    public JSAppModule(Context context, HybridHost host) {
        super(context, host);
    }


    /**
     * 返回设备信息的JSON字符串
     *
     * @return  返回字符串
     * {
     * platform =  "android",
     * version =  "",  //      DeviceUtil.getVersion(context)
     * platformVersion =  "",   //    ToolUtil.getSimpleSystemVersion()
     * deviceId=  "",      //      DeviceUtil.getDeviceToken(context),
     * idfa =  "",  //      安卓上直接返回空
     * token = "",      //      LoginHelper.getFakeToken返回，未登录不返回这个字段
     * uid  = "",      //      XmlyUserInfoManager.getUid()，未登录不返回这个字段
     * }
     */
    public String getDeviceInfo() {
        String tempFakeToken = "";
        // A token is computed only for a logged-in user on a page whose URL is known. The page
        // counts as external when InternalDomainChecker does not recognise its host, and that flag
        // is passed to getFakeToken.
        if (XmlyUserInfoManager.hasLogined() && host.getUrl() != null) {
            Uri uri = Uri.parse(host.getUrl());
            boolean isExternalUrl = !InternalDomainChecker.getInstance().isInternalUrl(uri.getHost());
            tempFakeToken = LoginHelper.getFakeToken(XmlyUserInfoManager.getUser(), XmlyUserInfoManager.getUid(), null, isExternalUrl);
        }
        final String fakeToken = tempFakeToken;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("platform", "android");
            jsonObject.put("version", DeviceUtil.getVersion(context));
            jsonObject.put("platformVersion", ToolUtil.getSimpleSystemVersion());
            jsonObject.put("deviceId", DeviceUtil.getDeviceToken(context));
            // uid and token are written only when logged in. For example, a logged-in user whose
            // host URL is null still gets a "token" key, with the value "".
            if (XmlyUserInfoManager.hasLogined()) {
                jsonObject.put("uid", XmlyUserInfoManager.getUid());
                jsonObject.put("token", fakeToken);
            }
            jsonObject.put("idfa", "");
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws; the page then receives an empty string.
        return "";
    }

    /**
     * JS获取手机系统当前的连接方式
     *
     * @param callback 回调
     */
    public void getNetworkType(String callback) {
        Logger.d("JSBaseModule", "");
        JSONObject jsonObj = new JSONObject();
        String type = NetworkUtils.getNetworkClass(context);
        try {
            jsonObj.put("networkType", type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The JSON is URL-encoded before the callback, so braces and quotes reach the page as
            // %7B and %22.
            doJsCallback(URLEncoder.encode(jsonObj.toString(), "utf-8"), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     *
     * @param url 地址
     */
    public void saveImage(String url) {
        // An empty path is rejected with a toast and no dialog is shown.
        if (TextUtils.isEmpty(url)) {
            showToast("保存失败，图片资源路径不存在");
            return;
        }
        try {
            Activity topActivity = BaseApplication.getTopActivity();
            // Nothing happens when there is no top activity to ask for permission from.
            if (topActivity != null) {
                // 检测访问存储卡的权限
                if (!XPermission.hasPermissions(topActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    XPermission.get(topActivity)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .overlayPermissionTips(PermissionTips.getJsSavePicturePermissionTips())
                            .request((granted, grantedList, deniedList) -> {
                                if (granted) {
                                    saveImageWithProgress(url);
                                } else {
                                    CustomToast.showFailToast(ResourceIds.host_perm_sdcard_failed);
                                }
                            });
                } else {
                    saveImageWithProgress(url);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while starting the request shows the same failure toast as a
            // denied permission.
            e.printStackTrace();
            CustomToast.showFailToast(ResourceIds.host_perm_sdcard_failed);
        }
    }

    private void saveImageWithProgress(String url) {
        // The dialog stays open until SaveImageCallback dismisses it, on either success or error.
        final MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.setTitle("");
        progressDialog.setMessage("");
        progressDialog.show();

        downloadAndSaveImage(url, new SaveImageCallback(this, progressDialog));
    }

    /**
     * 打浏览器
     *
     * @param url 路径
     */
    public void openBrowser(String url) {
        Logger.d("JSBaseModule", "browse IN:" + url);
        try {
            // Decoding is tried first. If it fails, the raw string is used as is.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.d("JSBaseModule", "url:" + url);
        try {
            if (!TextUtils.isEmpty(url)) {
                // The view intent is sent through the host rather than started directly.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                host.startIntent(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the first attempt throws, the same URL is retried against an explicit browser
            // activity. A second failure is only logged.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                host.startIntent(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Logger.d("JSBaseModule", "browse OUT");
    }

    /**
     * Returns false for a null context, an empty path or a missing file. Otherwise it inserts the
     * file into MediaStore and broadcasts a scan for the path resolved from the returned URI. Any
     * exception also yields false.
     */
    private boolean saveFileToGallery(Context context, String filePath, String fileName) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);

        if (!file.exists()) {
            return false;
        }

        // 其次把文件插入到系统图库
        String path = null;
        try {
            // insertImage returns a content URI string. FileProviderUtil turns it back into a file
            // path for the scanner broadcast.
            Uri url = Uri.parse(android.provider.MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), filePath, fileName, ""));
            path = FileProviderUtil.getFilePathByUri(context, url);
            //发送广播
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Same flow as saveFileToGallery, but inserts an in-memory bitmap instead of a file on disk.
     */
    private boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return false;
        }

        String path = null;
        try {
            Uri url = Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bitmap, fileName, ""));

            path = FileProviderUtil.getFilePathByUri(context, url);
            //发送广播
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    private void downloadAndSaveImage(final String resourcePath, final IDataCallBack<Boolean> iDataCallBack) {
        // The local-file and error branches post their result to the main thread through
        // HandlerManager. The base64 branch calls the callback directly from inside the task, and
        // the http branch calls it from ImageManager's download callback.
        MyAsyncTask.execute(() -> {
            try {
                String tempPath = URLDecoder.decode(resourcePath, "utf-8");

                //检查是否是base64字符串
                if (tempPath.startsWith("data:image")) {
                    // The data-URI check uses the decoded string, but the original, still-encoded
                    // string is what gets passed on; its MD5 becomes the file name.
                    boolean ret = saveBase64Image(resourcePath);
                    if (iDataCallBack != null) {
                        iDataCallBack.onSuccess(ret);
                    }
                    return;
                }

                Uri uri = Uri.parse(tempPath);
                String scheme = uri.getScheme();
                // The MD5 of the raw path becomes the gallery title in both the download branch
                // and the local-file branch.
                String md5 = MD5.md5(resourcePath);

                if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                    ImageManager.from(context).downloadBitmap(tempPath, (imageUrl, bitmap) -> {
                        // A failed download is reported as onSuccess(false), not through onError.
                        if (bitmap != null) {
                            boolean result = saveBitmapToGallery(context, bitmap, md5);
                            if (iDataCallBack != null) {
                                iDataCallBack.onSuccess(result);
                            }
                        } else {
                            if (iDataCallBack != null) {
                                iDataCallBack.onSuccess(false);
                            }
                        }
                    });
                } else {
                    File file = new File(tempPath);
                    boolean result = saveFileToGallery(context, file.getAbsolutePath(), md5);
                    HandlerManager.postOnMainAuto(() -> {
                        if (iDataCallBack != null) {
                            iDataCallBack.onSuccess(result);
                        }
                    });
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                HandlerManager.postOnMainAuto(() -> {
                    if (iDataCallBack != null) {
                        iDataCallBack.onError(-1, "不支持当前图片格式");
                    }

                });
            }

        });
    }

    /**
     * Writes a data URI to an app file and then to the gallery. For
     * "data:image/png;base64,<data>", the text before the first comma matches the pattern below
     * and leaves the extension "png". If the prefix doesn't match the pattern, replaceAll leaves
     * it unchanged and the whole prefix becomes the extension.
     */
    private boolean saveBase64Image(String resUrl) {
        // 计算base64字符串MD5
        String md5 = MD5.md5(resUrl);
        // 获取base对应的图片类型，通常为png/jpg
        int index = resUrl.indexOf(",");
        if (index == -1) {
            CustomToast.showFailToast("图片格式不支持");
            return false;
        }
        String ext = resUrl.substring(0, index).replaceAll("data:image/(.+);base64", "$1");
        if (TextUtils.isEmpty(ext)) {
            CustomToast.showFailToast("图片格式不支持");
            return false;
        }

        // 解析base64字符串
        byte[] bytes;
        String path;
        File file;
        try {

            bytes = Base64.decode(resUrl.substring(index), Base64.DEFAULT);
            // 将图片文件生成到本地，使用MD5生成唯一的文件名
            String fileName = MD5.md5(resUrl) + "." + ext;
            path = BaseApplication.mAppInstance.getExternalFilesDir("imageSave") + "/" + fileName;
            file = new File(path);

            // 已存在了的图片就不用再次保存了
            if (file.exists()) {
                CustomToast.showFailToast("");
                return true;
            }

            // writeBytesToFile returns false for a file that doesn't exist, so the file has to be
            // present before the write.
            FileUtil.fileIsExistCreate(path);

            if (writeBytesToFile(bytes, file)) {
                // Returns true once the bytes are written, whatever saveFileToGallery returns.
                saveFileToGallery(context, path, md5);
                CustomToast.showFailToast("");
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Needs an existing file and replaces its contents with the given bytes. The finally block
     * closes the stream again on every path.
     */
    private boolean writeBytesToFile(byte[] bytes, File file) {
        if (file == null || !file.exists()) {
            return false;
        }

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file);
            output.write(bytes);
            output.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
