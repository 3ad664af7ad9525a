/*
 * Background task that downloads the speech recording of one history entry to local storage, then
 * reports through three hook methods. onPlayVoice, onSuccess and onFailed have empty bodies here,
 * so only a subclass overriding them sees any result. All three run inside doInBackground, on the
 * AsyncTask worker thread rather than the UI thread. A file already present under the save path
 * skips the network step.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.os.AsyncTask;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.config.OrionConstant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 功能介绍：下载录音文件并播放
 */
public class DownloadTask extends AsyncTask<XYSpeakerHistory.ListBean, Void, Void> {

    /**
     * 播放语音文件
     */
    public void onPlayVoice(XYSpeakerHistory.ListBean listBean, String filePath) {
    }

    /**
     * Receives either the HTTP status text or an exception message. It is not called on
     * cancellation.
     */
    public void onFailed(String eMsg) {
    }

    public void onSuccess() {
    }

    /**
     * Only the first argument is used. The local name is the history id appended to a directory
     * prefix: an id "42" checks savePath + "42", and playback is handed decodePath + "42". An
     * existing saved file counts as already downloaded, so the hooks fire without any request.
     */
    protected Void doInBackground(XYSpeakerHistory.ListBean... listBean) {
        AppMethodBeat.i(79827);
        XYSpeakerHistory.ListBean mListBean = listBean[0];
        String filePath = OrionConstant.decodePath + mListBean.getHistoryId();
        String savePath = OrionConstant.savePath + mListBean.getHistoryId();
        File file = new File(OrionConstant.savePath + mListBean.getHistoryId());
        if (file.exists()) {
            onPlayVoice(mListBean, OrionConstant.decodePath + mListBean.getHistoryId());
            onSuccess();
            AppMethodBeat.o(79827);
            return null;
        }
        try {
            // Failures while creating directories or the file are only printed; the download still
            // proceeds.
            if (file.getParentFile().mkdirs()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            // A malformed URL or a connection error jumps to the catch, which deletes the local
            // file and passes the exception message to onFailed.
            URL url = new URL(mListBean.getRequest().getSpeechUrl());
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 reply deletes the local file and reports, for example, "Server
                // returned HTTP 404 Not Found". The finally block still runs after this return.
                file.delete();
                onFailed("Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage());
                AppMethodBeat.o(79827);
                return null;
            }
            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(savePath);
            // Copies the stream in chunks of up to 4096 bytes, writing only count bytes each time
            // because the last read is usually shorter.
            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    // Cancellation is checked once per chunk. A cancelled task deletes the partial
                    // file and returns without calling any hook.
                    input.close();
                    file.delete();
                    AppMethodBeat.o(79827);
                    return null;
                }
                output.write(data, 0, count);
            }
            onPlayVoice(mListBean, OrionConstant.decodePath + mListBean.getHistoryId());
            onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            onFailed(e.getMessage());
        } finally {
            try {
                // Runs on every exit, including the early returns, closing both streams when they
                // were opened and then disconnecting.
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
            if (connection != null)
                connection.disconnect();
        }
        AppMethodBeat.o(79827);
        return null;
    }

    /**
     * Adds nothing beyond the superclass call and tracing. All results have already been reported
     * from doInBackground.
     */
    @Override
    protected void onPostExecute(Void result) {
        AppMethodBeat.i(79831);
        super.onPostExecute(result);
        AppMethodBeat.o(79831);
    }
}
