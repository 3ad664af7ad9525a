/*
 * Plays a wake-up sound given by URL and caches it as a local file under the ring folder of the
 * SDK base path. playMusic takes the file name from the URL's last path segment. It then plays the
 * cached file, or downloads it first and plays it from the download callback. One
 * MediaPlayerManager is created on the first playback and reused after that, with the
 * constructor's listener attached. mIsDownloading lets only one download run at a time, and any
 * request made during a download only shows a toast.
 */
package com.sdk.orion.lib.wakeup.widgets;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalrovo.Headers;
import com.zalrovo.download.DownloadListener;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionConstant;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;

import java.io.File;

public class OrionWakeUpPlayer {
    private boolean mIsDownloading = false;
    private MediaPlayerManager mediaPlayerManager;
    private MediaPlayerManager.OnPlayListener listener;

    public OrionWakeUpPlayer(MediaPlayerManager.OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * 播放网络音频
     */
    public void playMusic(String url) {
        playMusic(0, url);
    }

    /**
     * 播放网络音频
     */
    public void playMusic(int retry, String url) {
        // A null or empty URL does nothing.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        // Splitting a URL such as a/b/tone.mp3 on / leaves tone.mp3 as the last element, which
        // becomes the cache file name. A URL made only of slashes splits to an empty array and is
        // ignored.
        String[] arr = url.split("/");
        if(arr.length == 0) {
            return;
        }
        String localPath = OrionConstant.BASE_PATH + "ring/";
        String builtInKey = arr[arr.length - 1];
        File f = new File(localPath + builtInKey);
        if (f.exists()) {
            playMp3(localPath + builtInKey, retry);
        } else {
            //下载
            downloadMp3(url, localPath, builtInKey, retry);
        }
    }

    private void downloadMp3(String url, final String path, final String name, final int retry) {
        // The flag stays set until onFinish, onDownloadError or onCancel runs, and every request
        // before then is refused with a toast.
        if (mIsDownloading) {
            ToastUtils.showToast(R.string.orion_sdk_wake_up_loading);
            return;
        }
        if (!(NetUtil.isNetworkConnected())) {
            ToastUtils.showToast(R.string.orion_sdk_wake_up_net_closed);
            return;
        }

        mIsDownloading = true;
        OrionClient.getInstance().downloadFile(url, path, name, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                Toast.makeText(BaseApp.mContext, R.string.orion_sdk_wake_up_play_failed, Toast.LENGTH_LONG).show();
                mIsDownloading = false;
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {

            }

            @Override
            public void onFinish(int what, String filePath) {
                // Plays from path plus name, which is the same location playMusic checks, so the
                // next call finds the cached file. The retry value is passed through unchanged.
                playMp3(path + name, retry);
                mIsDownloading = false;
            }

            @Override
            public void onCancel(int what) {
                mIsDownloading = false;
            }
        });
    }

    private void playMp3(String mp3Path, int retry) {
        if(mediaPlayerManager == null) {
            mediaPlayerManager = new MediaPlayerManager();
            mediaPlayerManager.setPlayListener(listener);
        }
        mediaPlayerManager.play(mp3Path, retry);
    }

    /**
     * Returns null until the first playMp3 call creates the manager.
     */
    public MediaPlayerManager getMediaPlayerManager() {
        return mediaPlayerManager;
    }
}
