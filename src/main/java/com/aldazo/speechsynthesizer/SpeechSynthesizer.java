/*
 * Provides the shared front end of a text-to-speech synthesizer: public constants, parameter
 * routing and request checks, with the real work left to a DataOrganizer that subclasses build in
 * initDataOrganizer. Every speak or synthesize call stores its optional Bundle in
 * mSynthesizeConfig, then rejects empty or over-long input through the listener's onError.
 * Otherwise it rebuilds the organizer, fires onStartWorking and hands the text or package to
 * mDataOrganizer. setParam writes "server" and "secret" into static ServerConfig fields shared by
 * all instances and passes other keys to SynthesizeConfig. cancel stops the organizer and then
 * reports onCancel.
 */
package com.aldazo.speechsynthesizer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.aldazo.speechsynthesizer.config.ServerConfig;
import com.aldazo.speechsynthesizer.config.SynthesizeConfig;
import com.aldazo.speechsynthesizer.util.SpeechLogger;
import com.aldazo.speechsynthesizer.data.DataOrganizer;
import com.aldazo.speechsynthesizer.data.SpeechPackage;
import com.aldazo.speechsynthesizer.error.SpeechError;

import java.io.UnsupportedEncodingException;

public abstract class SpeechSynthesizer {
	
	/**
	 * The type code accepted by newInstance.
	 */
	public static final int SYNTHESIZER_SERVER = 0;
	/**
	 * Result and error codes, grouped by range: 1000s engine and licence, 500s server replies,
	 * 2000s client-side checks, 3000s network and 4000s player.
	 */
	public static final int SYNTHESIZER_REQUEST_SUCCESS = 0;
	public static final int SYNTHESIZER_LICENCE_DOWNLOAD_FAILED = 1001;
	public static final int SYNTHESIZER_AUTH_FAILED = 1002;
	public static final int SYNTHESIZER_ENGINE_RESOURCE_NOT_MATCH = 1004;
	public static final int SYNTHESIZER_ENGINE_PARAM_ERROR = 1005;
	public static final int SYNTHESIZER_ENGINE_INTERNAL_ERROR = 1006;
	public static final int SYNTHESIZER_ENGINE_IS_INITIALIZING = 1007;
	public static final int SYNTHESIZER_NOT_SUPPORT_ERROR = 500;
	public static final int SYNTHESIZER_PARAM_ERROR = 501;
	public static final int SYNTHESIZER_VERIFY_ERROR = 502;
	public static final int SYNTHESIZER_PV_ERROR = 505;
	public static final int SYNTHESIZER_QPS_ERROR = 504;
	public static final int SYNTHESIZER_BACKEND_ERROR = 503;
	public static final int SYNTHESIZER_CHECK_SIGN_ERROR = 506;
	public static final int SYNTHESIZER_RESERVE = 1;
	public static final int SYNTHESIZER_AUTO = 2;
	
	public static final int SYNTHESIZER_ERROR_CONNECT_ERROR = 3001;
	public static final int SYNTHESIZER_ERROR_CONNECTION_TIMEOUT = 3002;
	public static final int SYNTHESIZER_ERROR_CANNOT_CONNECT_TO_SERVER = 3003;
	public static final int SYNTHESIZER_ERROR_NETWORK_DISCONNECTED = 3004;
	
	public static final int SYNTHESIZER_ERROR_INIT_PARAM_ERROR = 2001;
	public static final int SYNTHESIZER_ERROR_UNINITIALIZED_ERROR = 2002;
	public static final int SYNTHESIZER_ERROR_BUSY = 2003;
	public static final int SYNTHESIZER_ERROR_EMPTY_TEXT_ERROR = 2004;
	public static final int SYNTHESIZER_ERROR_TOO_LONG_TEXT_ERROR = 2005;
	public static final int SYNTHESIZER_ERROR_PLAYER_NOT_STARTED = 2006;
	public static final int SYNTHESIZER_ERROR_PLAYER_NOT_PLAYING = 2007;
	public static final int SYNTHESIZER_ERROR_PLAYER_NOT_PAUSED = 2008;
	public static final int SYNTHESIZER_ERROR_NO_BLUETOOTH_PERMISSION = 2009;
	public static final int SYNTHESIZER_ERROR_BLUETOOTH_SCO_UNAVAILABLE = 2010;
	public static final int SYNTHESIZER_ERROR_RESPONSE_PARSE_ERROR = 499;
	public static final int SYNTHESIZER_UNSUPPORTED_ENCODING = 2013;
	public static final int SYNTHESIZER_SO_UNSATISFIED_LINK_ERROR = 2014;
	
	public static final int SPEECH_PLAYER_ERROR_NO_DATA_PLAYED = 4001;
	public static final int SPEECH_PLAYER_ERROR_PLAYER_DIED = 4002;
	public static final int SPEECH_PLAYER_ERROR_INIT_FAILED = 4003;
	public static final int SPEECH_PLAYER_ERROR_UNKNOWN = 4004;
	public static final int SPEECH_PLAYER_ERROR_RELEASED = 4005;
	
	public static final String SPEAKER_MALE = "1";
	public static final String SPEAKER_FEMALE = "0";
	
	public static final String TEXT_ENCODE_GBK = "0";
	public static final String TEXT_ENCODE_BIG5 = "1";
	public static final String TEXT_ENCODE_UTF8 = "2";
	
	public static final String AUDIO_ENCODE_BV = "0";
	public static final String AUDIO_ENCODE_AMR = "1";
	public static final String AUDIO_ENCODE_OPUS = "2";
	public static final String AUDIO_ENCODE_MP3 = "3";
	public static final String AUDIO_ENCODE_WAV = "6";
	
	public static final String AUDIO_BITRATE_AMR_6K6 = "0";
	public static final String AUDIO_BITRATE_AMR_8K85 = "1";
	public static final String AUDIO_BITRATE_AMR_12K65 = "2";
	public static final String AUDIO_BITRATE_AMR_14K25 = "3";
	public static final String AUDIO_BITRATE_AMR_15K85 = "4";
	public static final String AUDIO_BITRATE_AMR_18K25 = "5";
	public static final String AUDIO_BITRATE_AMR_19K85 = "6";
	public static final String AUDIO_BITRATE_AMR_23K05 = "7";
	public static final String AUDIO_BITRATE_AMR_23K85 = "8";
	
	public static final String AUDIO_BITRATE_MP3_8K = "0";
	public static final String AUDIO_BITRATE_MP3_11K = "1";
	public static final String AUDIO_BITRATE_MP3_16K = "2";
	public static final String AUDIO_BITRATE_MP3_24K = "3";
	public static final String AUDIO_BITRATE_MP3_32K = "4";
	
	public static final String AUDIO_BITRATE_BV_16K = "0";
	
	public static final String AUDIO_BITRATE_OPUS_8K = "0";
	public static final String AUDIO_BITRATE_OPUS_16K = "1";
	public static final String AUDIO_BITRATE_OPUS_18K = "2";
	public static final String AUDIO_BITRATE_OPUS_20K = "3";
	public static final String AUDIO_BITRATE_OPUS_24K = "4";
	public static final String AUDIO_BITRATE_OPUS_32K = "5";
	
	protected Context mContext;
	protected SpeechSynthesizerListener mSSListener;
	
	protected String mInitParams = "1";
	
	public static final String LANGUAGE_ZH = "ZH";
	public static final String LANGUAGE_EN = "EN";
	
	public static final String PARAM_SPEAKER = "per";
	public static final String PARAM_VOLUME = "vol";
	public static final String PARAM_PITCH = "pit";
	public static final String PARAM_SPEED = "spd";
	public static final String PARAM_PUNC = "puc";
	public static final String PARAM_STYLE = "sty";
	public static final String PARAM_LANGUAGE = "lan";
	public static final String PARAM_TERRITORY = "ter";
	public static final String PARAM_BACKGROUND = "bcg";
	public static final String PARAM_NUM_PRON = "num";
	public static final String PARAM_ENG_PRON = "en";
	public static final String PARAM_PRODUCT_ID = "pdt";
	public static final String PARAM_TEXT_ENCODE = "cod";
	public static final String PARAM_AUDIO_ENCODE = "aue";
	public static final String PARAM_AUDIO_RATE = "rate";
	public static final String PARAM_SPEAKER_ENG = "eper";
	public static final String PARAM_OPEN_XML = "open_xml";
	public static final String PARAM_CUSTOM_SYNTH = "custom_synth";
	
	/**
	 * Code setParam returns for an invalid key (2011) or value (2012).
	 */
	public static final int PARAM_KEY_INVALID = 2011;
	public static final int PARAM_VALUE_INVALID = 2012;
	public static final String PARAM_TTS_THREAD_PRIORITY = "tts_thread_priority";
	
	/**
	 * Bundle key read by both synthesize methods to choose the trial-check flag passed to the
	 * organizer.
	 */
	protected static final String FLAG_NEED_CHECK_TRIAL = "com.aldazo.tts.check.trial";
	
	public static final String EXTRA_CONNECTION_TIMEOUT = "com.aldazo.tts.connection.timeout";
	public static final String EXTRA_SO_TIMEOUT = "com.aldazo.tts.so.timeout";
	
	public static final String PARAM_SERVER = "server";
	
	/**
	 * Created in the constructor, so setParam and speak can use it before any request.
	 */
	protected SynthesizeConfig mSynthesizeConfig = null;
	
	public static final String PARAM_SECRET = "secret";

	/**
	 * Stays null until a subclass's initDataOrganizer sets it, which is why cancelSynthesize
	 * checks for null.
	 */
	protected DataOrganizer mDataOrganizer = null;
	
	protected SpeechSynthesizer() {
        mSynthesizeConfig = new SynthesizeConfig();
    }
		
	/**
	 * Only SYNTHESIZER_SERVER builds an instance; every other type returns null, and the
	 * fall-through into the empty default changes nothing.
	 */
	public static SpeechSynthesizer newInstance(int type, Context context, String appId, SpeechSynthesizerListener listener) {	
		SpeechSynthesizer tts = null;
        switch (type) {
            case SYNTHESIZER_SERVER:
                tts = new ServerSynthesizer(context, appId, listener);
            default:
        }
        return tts;
	}
	
	public abstract void setAppId(String appId);
	
	public abstract int getSynthesizerType();
	
	public abstract void setApiKey(String apiKey, String secretKey);
	
	public void setLogger(LogInterface logInterface) {
		SpeechLogger.setLogger(logInterface);
	}
	
	/**
	 * Keys are matched ignoring case. An empty "server" value returns 2012 and leaves
	 * ServerConfig.server as it was, "secret" is stored without checks and returns 0, and any
	 * other key returns whatever SynthesizeConfig.setParam gives for this synthesizer type.
	 */
	public int setParam(String key, String value) {
		int result = 0;
		if(key.equalsIgnoreCase(PARAM_SERVER)) {
			if(value.length() == 0){
				result = 2012;
			}else{
				ServerConfig.server = value;
			}
		}else if(key.equalsIgnoreCase(PARAM_SECRET)) {
			ServerConfig.secret = value;
		}else {
			result = mSynthesizeConfig.setParam(getSynthesizerType(), key, value);
		}
		return result;
	}
	
	protected void cancelSynthesize() {
		if(mDataOrganizer != null) {
			mDataOrganizer.cancel();
		}
	}
	
	public void speak(SpeechPackage sp) {
		speak(sp, null);
	}
	
	/**
	 * The bundle, null included, replaces the one from the previous call and is read later for the
	 * trial flag.
	 */
	public void speak(SpeechPackage sp, Bundle bundle) {
		mSynthesizeConfig.bundle = bundle;
		synthesize(sp);
	}
	
	public void speak(String text) {
		speak(text, null);
	}
	
	public void speak(String text, Bundle bundle) {
		SpeechLogger.log("speak text: " + text);
		mSynthesizeConfig.bundle = bundle;
		synthesize(text);
	}
	
	public void synthesize(String text, Bundle bundle) {
		SpeechLogger.log("synthesize text: " + text);
		mSynthesizeConfig.bundle = bundle;
		synthesize(text);
	}
	
	public void synthesize(String text) {
		// The empty-text error is only reported when a listener exists; without one, execution
		// goes on.
		if(TextUtils.isEmpty(text) && mSSListener != null) {
            SpeechLogger.log("synthesizer onError");
            SpeechError error = new SpeechError(SYNTHESIZER_ERROR_EMPTY_TEXT_ERROR);
            mSSListener.onError(error);
            return;
        }
		
		int bytesLength;
        try {
            // Length is measured in GBK bytes, falling back to the character count if that charset
            // is unsupported; a Chinese character takes 2 GBK bytes and an ASCII letter 1.
            bytesLength = text.getBytes("gbk").length;
        } catch (UnsupportedEncodingException e) {
            bytesLength = text.length();
        }
		
		// The limit is 6144 bytes: 3072 Chinese characters pass, while 3073 (6146 bytes) are
		// rejected with SYNTHESIZER_ERROR_TOO_LONG_TEXT_ERROR.
		if(bytesLength > 2048 * 3 && mSSListener != null) {
			SpeechLogger.log("synthesizer onError");
            SpeechError error = new SpeechError(SYNTHESIZER_ERROR_TOO_LONG_TEXT_ERROR);
            mSSListener.onError(error);
            return;
		}
		
		// The organizer is rebuilt for every request when a listener exists; with no listener,
		// mDataOrganizer must already be set before the final call.
		if(mSSListener != null) {
			initDataOrganizer(mSSListener);
		}else {
			SpeechLogger.log("mSSListener is null");
		}
		
		// With no bundle the trial check is on, but a bundle that lacks the key turns it off,
		// because getBoolean defaults to false.
		boolean needCheckaccountTrial = true;
		if(mSynthesizeConfig.bundle != null) {
			needCheckaccountTrial = mSynthesizeConfig.bundle.getBoolean(FLAG_NEED_CHECK_TRIAL, false);
		}
		if(mSSListener != null) {
			SpeechLogger.log("synthesizer start working");
			// onStartWorking fires before the work is handed to the organizer, so it always comes
			// ahead of any organizer callback.
			mSSListener.onStartWorking();
		}
		mDataOrganizer.synthesize(text, needCheckaccountTrial);
	}
	
	protected void synthesize(SpeechPackage sp) {
		
		// A null package or one with an empty serialNumber counts as empty input.
		if((sp == null || TextUtils.isEmpty(sp.serialNumber)) && mSSListener != null) {
            SpeechLogger.log("synthesizer onError");
            SpeechError error = new SpeechError(SYNTHESIZER_ERROR_EMPTY_TEXT_ERROR);
            mSSListener.onError(error);
            return;
        }
		
		if(mSSListener != null) {
			initDataOrganizer(mSSListener);
		}else {
			SpeechLogger.log("mSSListener is null");
		}
		
		boolean needCheckaccountTrial = true;
		if(mSynthesizeConfig.bundle != null) {
			needCheckaccountTrial = mSynthesizeConfig.bundle.getBoolean(FLAG_NEED_CHECK_TRIAL, false);
		}
		if(mSSListener != null) {
			SpeechLogger.log("synthesizer start working");
			mSSListener.onStartWorking();
		}
		mDataOrganizer.synthesize(sp, needCheckaccountTrial);
	}
	
	/**
	 * Pending work is cancelled first, and only then is the listener told.
	 */
	public void cancel() {
		cancelPotentialTasks();
		SpeechLogger.log("synthesize canceled!");
		if(mSSListener != null) {
			mSSListener.onCancel();
		}
	}
	
	protected void cancelPotentialTasks() {
		SpeechLogger.log("cancelPotentialTasks!");
		cancelSynthesize();
	}
	
	public String libVersion() {
		SpeechLogger.log("Tts Version: " + ServerConfig.version + " GitHash: f66dfb7");
		return ServerConfig.version;
	}
	
	/**
	 * Implementations must assign mDataOrganizer here, since both synthesize methods call it right
	 * before using the organizer.
	 */
	protected abstract void initDataOrganizer(SpeechSynthesizerListener listener);
}
