/*
 * Runs one Wi-Fi smart-config attempt through a chain of three processors (init, connect, accept),
 * with a 60-second timeout. prepare must run first, on a thread with a Looper, because it builds
 * the Handler and the processors that startSmartConfig uses. startSmartConfig copies the
 * WifiConfig into the shared mContentValues, arms the timer, registers the processors with a
 * TerminationObservable and starts the chain. The chain's completion callback and the timeout both
 * read the outcome back from mContentValues. Either path stops the timer, tells every processor to
 * terminate, unregisters them and reports success or failure to the caller's ConnectCallback.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.AcceptProcessor;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.ConnectCallback;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.ConnectProcessor;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.IAction;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.InitProcessor;
import com.aldazo.evtaria.speakerclient.utils.LazyInstance;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicBoolean;

public class SmartConfigManager {

    private static final String TAG = "SmartConfigManager";
    /**
     * Timeout for one attempt in milliseconds: 60 * 1000 = 60000 ms, passed to
     * Handler.postDelayed.
     */
    private static final long TIME_OUT = 60 * 1000;

    private InitProcessor mInitProcessor;
    private ConnectProcessor mConnectProcessor;
    private AcceptProcessor mAcceptProcessor;
    private ConnectCallback mConnectCallback;

    /**
     * True while the three processors are registered with mTerminationObservable. The register
     * method sets it and the unregister method clears it after unregistering, so a second
     * unregister call does nothing.
     */
    private AtomicBoolean isUnregister = new AtomicBoolean(false);

    /**
     * Shared state of one attempt: filled from the WifiConfig at start and handed to the processor
     * chain. The completion callback and the timeout read the connectSucceed and errorCode keys
     * back from it.
     */
    private ContentValues mContentValues = new ContentValues();

    private TerminationObservable mTerminationObservable;

    private Handler mHandler;

    /**
     * Created on the first getInstance call through LazyInstance; the private constructor does no
     * setup, so prepare must still be called before starting.
     */
    private static final LazyInstance<SmartConfigManager> SINGLETON =
        new LazyInstance<SmartConfigManager>() {
            @Override
            protected SmartConfigManager create() {
                AppMethodBeat.i(57872);
                SmartConfigManager manager = new SmartConfigManager();
                AppMethodBeat.o(57872);
                return manager;
            }
        };

    public static SmartConfigManager getInstance() {
        AppMethodBeat.i(57881);
        SmartConfigManager manager = SINGLETON.get();
        AppMethodBeat.o(57881);
        return manager;
    }

    public void prepare(Context context) {
        AppMethodBeat.i(59679);
        // The no-argument Handler binds to the calling thread's Looper, so the timeout runnable
        // later runs on that same thread.
        mHandler = new Handler();

        mInitProcessor = new InitProcessor();
        mConnectProcessor = new ConnectProcessor(context);
        mAcceptProcessor = new AcceptProcessor();

        // Links init to connect to accept, so data handed to mInitProcessor can pass along the
        // whole chain.
        mInitProcessor.setNextProcessor(mConnectProcessor);
        mConnectProcessor.setNextProcessor(mAcceptProcessor);

        mTerminationObservable = new TerminationObservable();
        AppMethodBeat.o(59679);
    }

    /**
     * 注册所有处理器的终止监听
     */
    private void registerAllProcessorTermination() {
        AppMethodBeat.i(59836);
        AppLogger.debug(TAG, "registerAllProcessorTermination: ");
        isUnregister.set(true);
        if (mTerminationObservable != null) {
            mTerminationObservable.registerObserver(mInitProcessor);
            mTerminationObservable.registerObserver(mConnectProcessor);
            mTerminationObservable.registerObserver(mAcceptProcessor);
        }
        AppMethodBeat.o(59836);
    }

    public void startSmartConfig(@NonNull WifiConfig smartConfigInfo, ConnectCallback callback, boolean enableConfigPort, int defaultPort) {
        AppMethodBeat.i(59684);
        AppLogger.info(TAG, "startSmartConfig: smartConfigInfo = " + smartConfigInfo.toString());
        // Clears values left from an earlier attempt so a stale connectSucceed or errorCode is not
        // read for this one.
        mContentValues.clear();
        // Only when enableConfigPort is false does WifiConfig.decoratePort adjust the config
        // before its port is logged and copied.
        if (!enableConfigPort)
            WifiConfig.decoratePort(smartConfigInfo);
        AppLogger.info(TAG, "SmartConfigManager  port= " + smartConfigInfo.getPort());
        mContentValues.putAll(WifiConfig.createContentValues(smartConfigInfo));
        // Arms the timer and registers the processors before the chain starts, so a terminate
        // notification can reach every processor from the first step.
        startTimeKeeping();
        mInitProcessor.handle(mContentValues, mConnectProcessorCallBack, defaultPort);
        mConnectCallback = callback;
        AppMethodBeat.o(59684);
    }

    /**
     * 停止配网
     */
    public void stopSmartConfig() {
        AppMethodBeat.i(59824);
        AppLogger.debug(TAG, "stopSmartConfig");
        stopTimeKeeping();
        if (mTerminationObservable != null) {
            mTerminationObservable.notifyTerminate();
        }
        unRegisterAllProcessorTermination();
        AppMethodBeat.o(59824);
    }

    /**
     * 开始计时，超时后结束配网
     */
    private void startTimeKeeping() {
        AppMethodBeat.i(59829);
        AppLogger.debug(TAG, "startTimeKeeping: ");
        if (mHandler != null) {
            // Removing any pending timeout first keeps only one scheduled, so a new start gets a
            // fresh full 60 seconds.
            mHandler.removeCallbacks(mTimeOutRunnable);
            mHandler.postDelayed(mTimeOutRunnable, TIME_OUT);
        }
        registerAllProcessorTermination();
        AppMethodBeat.o(59829);
    }

    private void stopTimeKeeping() {
        AppMethodBeat.i(59832);
        AppLogger.debug(TAG, "stopTimeKeeping: ");
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeOutRunnable);
        }
        AppMethodBeat.o(59832);
    }

    /**
     * 通知所有的任务终止，并解除注册
     */
    private void terminate() {
        AppMethodBeat.i(59834);
        AppLogger.debug(TAG, "terminate");
        if (mTerminationObservable != null) {
            mTerminationObservable.notifyTerminate();
        }
        unRegisterAllProcessorTermination();
        AppMethodBeat.o(59834);
    }

    /**
     * 解除注册
     */
    private void unRegisterAllProcessorTermination() {
        AppMethodBeat.i(59851);
        //		若注册过，则解除注册
        AppLogger.debug(TAG, "unRegisterAllProcessorTermination: isUnregister = " + isUnregister.get());
        // This guard keeps repeated calls from stopSmartConfig and terminate harmless: only the
        // first call after a registration unregisters.
        if (isUnregister.get()) {
            if (mTerminationObservable != null) {
                mTerminationObservable.unregisterObserver(mInitProcessor);
                mTerminationObservable.unregisterObserver(mConnectProcessor);
                mTerminationObservable.unregisterObserver(mAcceptProcessor);
            }
			isUnregister.set(false);
		}
		AppMethodBeat.o(59851);
	}

	/**
	 * Completion callback passed into the chain. It cancels the timer and terminates the
	 * processors before reading the outcome, so the timeout does not also fire and report.
	 */
	private final IAction.IAction0 mConnectProcessorCallBack = () -> {
		AppMethodBeat.i(59860);
		AppLogger.info(TAG, "connect completed");
		stopTimeKeeping();
		terminate();
		boolean connectSucceed = Boolean.TRUE.equals(mContentValues.getAsBoolean(SmartConfigConstant.KEY_CONNECTSUCCEED));
		if (connectSucceed) {
			mConnectCallback.onConnectedSucceed();
			AppLogger.info(TAG, "connected succeed");
		} else {
			AppLogger.info(TAG, "connected failed");
			Integer errorCode = mContentValues.getAsInteger(SmartConfigConstant.KEY_ERRORCODE);
			if (null == errorCode) {
				// With no error code stored, the failure is reported as 1500.
				errorCode = 1500;
			}
			mConnectCallback.onConnectedFailed(errorCode);
		}
		AppMethodBeat.o(59860);
	};

    /**
     * Runs on mHandler's thread 60 s after the start. If connectSucceed is already true the
     * timeout is ignored. Otherwise stopSmartConfig tears everything down and the failure is
     * reported with the stored code, or 1500.
     */
    private final Runnable mTimeOutRunnable = () -> {
        AppMethodBeat.i(59856);
        AppLogger.info(TAG, "connect timeout");
        boolean connectSucceed = Boolean.TRUE.equals(mContentValues.getAsBoolean(SmartConfigConstant.KEY_CONNECTSUCCEED));
        if (connectSucceed) {
            AppLogger.info(TAG, "has been connected successfully, ignore the timeout");
        } else {
            stopSmartConfig();
            Integer errorCode = mContentValues.getAsInteger(SmartConfigConstant.KEY_ERRORCODE);
            if (null == errorCode) {
                errorCode = 1500;
            }
            mConnectCallback.onConnectedFailed(errorCode);
        }
        AppMethodBeat.o(59856);
    };

    private SmartConfigManager() {
        AppMethodBeat.i(57880);
        AppMethodBeat.o(57880);
    }
}
