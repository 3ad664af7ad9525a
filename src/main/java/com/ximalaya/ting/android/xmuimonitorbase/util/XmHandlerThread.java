/*
 * Hands out Android Handlers: one lazily started background thread shared by default callers, a
 * second lazily started thread for evil-method data, a main-looper handler, and fresh started
 * threads on request.
 */
package com.ximalaya.ting.android.xmuimonitorbase.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashSet;

public class XmHandlerThread {

	private static volatile Handler defaultHandler = null;
	private static volatile Handler defaultMainHandler = new Handler(Looper.getMainLooper());

	private static HashSet<HandlerThread> handlerThreads = new HashSet<>();

	static public Handler getDefaultHandler(){
		// Locking on the class makes concurrent first calls start only one thread, and both lazy
		// getters share this lock.
		synchronized (XmHandlerThread.class){
			if(defaultHandler == null){
				HandlerThread defaultHandlerThread = new HandlerThread("XmHandlerThread");
				defaultHandlerThread.start();
				defaultHandler = new Handler(defaultHandlerThread.getLooper());
			}
		}
		return defaultHandler;
	}

	static public Handler getDefaultMainHandler(){
		return defaultMainHandler;
	}

	/**
	 * The thread comes back already started and is not recorded anywhere here, so the caller owns
	 * it.
	 */
	static public HandlerThread getNewHandlerThread(String name){
		HandlerThread ht = new HandlerThread(name);
		ht.start();
		return ht;
	}

	private static volatile Handler postEvilMethodDataHandler = null;

	static public Handler getPostEvilMethodDataHandler(){
		synchronized (XmHandlerThread.class){
			if(postEvilMethodDataHandler == null){
				HandlerThread evilMethodDataThread = new HandlerThread("post_evil_method_data");
				evilMethodDataThread.start();
				postEvilMethodDataHandler = new Handler(evilMethodDataThread.getLooper());
			}
		}
		return postEvilMethodDataHandler;
	}


}
