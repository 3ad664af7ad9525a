/*
 * Plays a ringtone given by URL and reuses a local copy when one exists. playMusice maps the URL's
 * last path segment to a file under Constant.Base_Path + "ring/". If that file exists, it goes
 * straight to a MediaPlayerManager that is created on first use and wired to the listener from the
 * constructor; otherwise downloadMp3 fetches the URL through ConnectRepositoryImpl. mIsDownloading
 * lets only one download run at a time and is cleared in the error callback or in the task's
 * onPostExecute.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.home.MediaPlayerManager;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.aldazo.evtaria.speakerclient.widget.Constant;

import java.io.File;

import okhttp3.ResponseBody;

public class SayBedPlayer {

    private boolean mIsDownloading = false;
    /**
     * The listener given to the MediaPlayerManager when it is created; SayBedSkill passes itself
     * here.
     */
    MediaPlayerManager.OnPlayListener context;
    public MediaPlayerManager mediaPlayerManager;

    public SayBedPlayer(MediaPlayerManager.OnPlayListener context) {
        this.context = context;
    }

    /**
     * Plays with position 0.
     */
    public void playMusice(String url) {
        playMusice(0, url);
    }

    public void playMusice(int position, String url) {
        if (TextUtils.isEmpty(url)) return;
        String[] names = url.split("/");
        if (names.length == 0) return;
        String path = Constant.Base_Path + "ring/" + names[names.length - 1];
        File file = new File(path);
        if (file.exists()) {
            playMp3(path, position);
        } else {
            downloadMp3(url, path, position);
        }
    }

    private void playMp3(String path, int position) {
        // Created on the first play and then kept, so the listener is set once and
        // getMediaPlayerManager returns null until then.
        if (mediaPlayerManager == null) {
            mediaPlayerManager = new MediaPlayerManager();
            mediaPlayerManager.setPlayListener(context);
        }
        mediaPlayerManager.play(path, position);
    }

    private void downloadMp3(final String url, final String path, final int position) {
        // A second request while a download is pending only shows a wait toast and is dropped, not
        // queued.
        if (mIsDownloading) {
            ToastUtils.showToast("正在加载，请稍候");
            return;
        }

        // Checked before the flag is set, so a missing network leaves no download marked as
        // running.
        if (!NetUtil.isNetworkConnected()) {
            ToastUtils.showToast("网络未连接，请检查网络");
            return;
        }
        mIsDownloading = true;
        ConnectRepositoryImpl.getInstance().downloadFile(url, new BaseLoadDataCallback<ResponseBody>() {
            @Override
            public void onSuccess(final ResponseBody responseBody) {
                if (responseBody != null) {

                    // The body is handled off the main thread; onPostExecute then runs on the main
                    // thread, where it plays the local path or shows a retry toast according to
                    // the returned flag, and clears mIsDownloading.
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            responseBody.close();
                            return false;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);
                            if (aBoolean) {
                                playMp3(path, position);
                            } else {
                                Toast.makeText(SpeakerApp.getAppContext(), "播放失败，请重试", Toast.LENGTH_LONG).show();
                            }
                            mIsDownloading = false;
                        }
                    }.execute();
                }
            }

            @Override
            public void onError(int err, String msg) {
                Toast.makeText(SpeakerApp.getAppContext(), "播放失败，请重试", Toast.LENGTH_LONG).show();
                // Clearing the flag here lets the user retry after a failed fetch.
                mIsDownloading = false;
            }
        });
    }

    /**
     * Null until the first file has been played; callers check for that.
     */
    public MediaPlayerManager getMediaPlayerManager() {
        return mediaPlayerManager;
    }

}
