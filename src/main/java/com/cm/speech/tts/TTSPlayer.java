/*
 * Speech player configured through its nested Builder: the constructor copies the builder's
 * settings onto inherited fields, derives speakerRoleEn from the role, then initializes
 * EnvironmentConfig, the TTS client and the PCM player in that order. The pitch, speed, volume and
 * speaker-role setters store their value and push it to the client as a named parameter, throwing
 * NullPointerException when no client exists. handleEvent decides per error whether to drop it,
 * retry, or switch servers and report it. Most remaining overrides only delegate to the superclass
 * between AppMethodBeat markers.
 */
package com.cm.speech.tts;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.cm.speech.tts.utils.SpeakerRole;
import com.cm.speech.tts.utils.SpeechRate;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.tts.error.SpeechError;
import app.util.EnvironmentConfig;
import app.util.Logger;

public class TTSPlayer extends AbstractTtsPlayer implements ConfigurableTtsPlayer {

    /**
     * Defaults are speed, volume and pitch 5, rate "5", role "0" and stream type 4. Setters store
     * values as given; neither they nor the player's constructor clamp them to 0..9 the way the
     * player's setters do.
     */
    @Keep
    public static class Builder {
        private Context context;
        @SpeechRate
        private String speechRate = "5";
        @SpeakerRole
        private String speechRole = "0";
        private int speechSpeed = 5;
        private int speechVolume = 5;
        private int speechPit = 5;
        private int streamType = 4;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setSpeechSpeed(int speed) {
            this.speechSpeed = speed;
            return this;
        }

        public Builder setSpeechVolume(int volume) {
            this.speechVolume = volume;
            return this;
        }

        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setSpeechPit(int speechPit) {
            this.speechPit = speechPit;
            return this;
        }

        public Builder setSpeechRole(@SpeakerRole String role) {
            this.speechRole = role;
            return this;
        }

        public Builder setSpeechRate(@SpeechRate String rate) {
            this.speechRate = rate;
            return this;
        }

        /**
         * Each call creates a new player and so repeats the whole environment, client and PCM
         * player setup.
         */
        public TTSPlayer build() {
            AppMethodBeat.i(100332);
            TTSPlayer tTSPlayer = new TTSPlayer(this);
            AppMethodBeat.o(100332);
            return tTSPlayer;
        }
    }

    @Override
    public int getState() {
        AppMethodBeat.i(101413);
        int state = super.getState();
        AppMethodBeat.o(101413);
        return state;
    }

    public TTSPlayer(Builder builder) {
        AppMethodBeat.i(100339);
        // Without a context the constructor returns early and skips all setup, including
        // initTtsClient and initPcmPlayer.
        if (builder.context == null) {
            AppMethodBeat.o(100339);
            return;
        }
        this.context = builder.context;
        this.streamType = builder.streamType;
        this.speakerRole = builder.speechRole;
        // Only roles "0" and "20" are mapped, to "30" and "50"; any other role leaves
        // speakerRoleEn at whatever value it already had.
        if (TextUtils.equals(this.speakerRole, "0")) {
            this.speakerRoleEn = "30";
        } else if (TextUtils.equals(this.speakerRole, "20")) {
            this.speakerRoleEn = "50";
        }
        this.speechRate = builder.speechRate;
        this.speed = builder.speechSpeed;
        this.volume = builder.speechVolume;
        this.pitch = builder.speechPit;
        EnvironmentConfig.init(this.context);
        initTtsClient();
        initPcmPlayer();
        AppMethodBeat.o(100339);
    }

    /**
     * The parameter carries the pitch despite its name. Example: 12 is clamped to 9 and sent as
     * pit "9"; -1 becomes 0.
     */
    @Override
    public void setPitch(int speed) {
        AppMethodBeat.i(100343);
        if (speed < 0) {
            speed = 0;
        }
        if (speed > 9) {
            speed = 9;
        }
        this.pitch = speed;
        // The clamped pitch is already stored when this check throws.
        if (this.client == null) {
            // Every exit, including this throw, calls AppMethodBeat.o with the same id as the
            // opening i call.
            NullPointerException nullPointerException = new NullPointerException("please init TTSPlayer first");
            AppMethodBeat.o(100343);
            throw nullPointerException;
        }
        this.client.setParam("pit", String.valueOf(this.pitch));
        AppMethodBeat.o(100343);
    }

    /** Speech speed 0..9, sent as "spd" like the builder's speed (the personality screens' audition sets it). */
    public void setSpeed(int speed) {
        // Same 0..9 clamp in one expression: 14 becomes 9 and -3 becomes 0, stored before the
        // client check.
        this.speed = Math.max(0, Math.min(9, speed));
        if (this.client == null) {
            throw new NullPointerException("please init TTSPlayer first");
        }
        this.client.setParam("spd", String.valueOf(this.speed));
    }

    @Override
    public void onError(SpeechError speechError) {
        AppMethodBeat.i(101398);
        super.onError(speechError);
        AppMethodBeat.o(101398);
    }

    @Override
    public void setSpeakerRole(@SpeakerRole String role) {
        AppMethodBeat.i(100341);
        // Unlike the other setters, the client check comes first, so a call that throws leaves the
        // stored role unchanged.
        if (this.client == null) {
            NullPointerException nullPointerException = new NullPointerException("please init TTSPlayer first");
            AppMethodBeat.o(100341);
            throw nullPointerException;
        }
        this.speakerRole = role;
        if (TextUtils.equals(role, "0")) {
            this.speakerRoleEn = "30";
        } else if (TextUtils.equals(role, "20")) {
            this.speakerRoleEn = "50";
        }
        // Both parameters are sent on each call, so an unmapped role resends the earlier
        // speakerRoleEn.
        this.client.setParam("per", this.speakerRole);
        this.client.setParam("eper", this.speakerRoleEn);
        AppMethodBeat.o(100341);
    }

    @Override
    public void onData(byte[] bytes, int i) {
        AppMethodBeat.i(101395);
        super.onData(bytes, i);
        AppMethodBeat.o(101395);
    }

    @Override
    public boolean startSpeaking2(String text, SpeakListener speakListener) {
        AppMethodBeat.i(101419);
        boolean startSpeaking2 = super.startSpeaking2(text, speakListener);
        AppMethodBeat.o(101419);
        return startSpeaking2;
    }

    @Override
    public void stopSpeaking() {
        AppMethodBeat.i(101418);
        super.stopSpeaking();
        AppMethodBeat.o(101418);
    }

    @Override
    public void setVolume(int volume) {
        AppMethodBeat.i(100345);
        // Clamps to 0..9 before storing; as in setPitch, the value is kept even if the client
        // check then throws.
        if (volume < 0) {
            this.volume = 0;
        } else {
            this.volume = volume > 9 ? 9 : volume;
        }
        if (this.client == null) {
            NullPointerException nullPointerException = new NullPointerException("please init TTSPlayer first");
            AppMethodBeat.o(100345);
            throw nullPointerException;
        }
        this.client.setParam("vol", String.valueOf(this.volume));
        AppMethodBeat.o(100345);
    }

    @Override
    protected void handleEvent(SpeechError speechError) {
        String errorMessage;
        AppMethodBeat.i(100340);
        String tag = "TTSPlayer";
        StringBuilder append = new StringBuilder().append("TTS onError, errorCode=");
        // A null error is logged as code 0 with message unknown; the later branches still pass
        // that null on.
        int errorCode = 0;
        if (speechError != null) {
            errorCode = speechError.errorCode;
        }
        StringBuilder append2 = append.append(errorCode).append(", errorMsg=");
        if (speechError != null) {
            errorMessage = speechError.errorMessage;
        } else {
            errorMessage = "unknown";
        }
        Logger.info(tag, append2.append(errorMessage).append(", state=").append(this.state).append(", text=").append(this.currentText).append(", flagReceiveData=").append(this.receivedAudio).append(", repeatCount:").append(this.retryCount).toString());
        // Errors arriving while state is not 1 are only logged and dropped, so nothing is retried
        // or reported.
        if (this.state != 1) {
            Logger.warn("TTSPlayer", "当前状态异常，不处理error事件");
            AppMethodBeat.o(100340);
        } else if (shouldRetry(speechError)) {
            // Retry the current text directly, or switch servers before reporting the error
            if (this.speakingActive) {
                // Resends currentText without calling handleErrorEvent.
                retrySpeaking(this.currentText);
            } else {
                switchServerUrl();
                handleErrorEvent(speechError);
            }
            AppMethodBeat.o(100340);
        } else {
            // Errors that shouldRetry rejects are reported straight away, with no server switch.
            handleErrorEvent(speechError);
            AppMethodBeat.o(100340);
        }
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(101402);
        super.onFinish();
        AppMethodBeat.o(101402);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(101411);
        super.onStart();
        AppMethodBeat.o(101411);
    }

    @Override
    public boolean isMuted() {
        AppMethodBeat.i(101417);
        boolean isMuted = super.isMuted();
        AppMethodBeat.o(101417);
        return isMuted;
    }

    @Override
    public void onCancel() {
        AppMethodBeat.i(101397);
        super.onCancel();
        AppMethodBeat.o(101397);
    }

    @Override
    public void release() {
        AppMethodBeat.i(101415);
        super.release();
        AppMethodBeat.o(101415);
    }
}
