/*
 * Plays one fixed raw PCM file through the SDK's shared audio player. The constructor does all
 * setup in one pass: it sets a hard-coded format, reads the whole file into memory, hands it to
 * the player and prepares it. After that, play, pause and stop just forward to that same player.
 * The format is written in code rather than read from the file, so it must match how the file was
 * recorded.
 */
package com.aldazo.evtaria.speakerclient.widget.audioplay;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.sdk.orion.lib.history.widgets.audioplay.OrionAudioPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class TestAudioPlayer {

    /**
     * Receives no messages from anywhere in the shown code; the instance made in init is never
     * passed on.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            //TODO 我们可能需要在这里处理回调
        }
    };

    /**
     * Comes from getInstance, so it is shared with any other user of the SDK player in the
     * process.
     */
    private OrionAudioPlayer mAudioPlayer;

    private Context mContext;

    /**
     * Setup runs entirely here, so the player is already prepared once construction returns.
     */
    public TestAudioPlayer(Context ctx) {
        init();
    }

    private void init() {
        MyHandler handler = new MyHandler();
        //单利调用
        mAudioPlayer = OrionAudioPlayer.getInstance();
        //AudioParam是音频的采样精度，采样频率，声道数量，这个方法可有可无，但是最好读取一下采样源数据原本的格式
        AudioParam audioParam = getAudioParam();
        // Order matters: format and data are set before prepare, which builds playback from them.
        mAudioPlayer.setAudioParam(audioParam);
        //设置数据源，需要被播放的数据、
        byte[] data = getPCMData();
        mAudioPlayer.setDataSource(data);
        //准备AudioTrack
        mAudioPlayer.prepare();
    }

    public void play(){
        mAudioPlayer.play();
    }

    public void pause(){
        mAudioPlayer.pause();
    }

    public void stop(){
        mAudioPlayer.stop();
    }

    //从元数据中获取音频参数
    public AudioParam getAudioParam() {
        //AudioParam是帮助AudioTrack获取创建对象的参数的，模拟.wav文件头，播放Pcm的时候需要的参数
        AudioParam audioParam = new AudioParam();
        // With 44100 Hz, two channels and 16-bit samples, one second of audio is 44100 × 2 × 2 =
        // 176400 bytes.
        audioParam.mFrequency = 44100;
        audioParam.mChannel = AudioFormat.CHANNEL_IN_STEREO;
        audioParam.mSampBit = AudioFormat.ENCODING_PCM_16BIT;
        return audioParam;
    }

    //读取文件方法
    public byte[] getPCMData() {
        // The file path is fixed under external storage, with no extension and no permission check
        // here.
        String pcmPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio/55834";
        File file = new File(pcmPath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            if (fis == null) {
                return null;
            }
            // The buffer is sized to the whole file, so the entire clip is held in memory at once.
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception is caught; the caller then passes null on as the data
        // source.
        return null;
    }

}
