/*
 * Receives log output at five levels, each as a message plus tag, once installed through
 * SpeechSynthesizer.setLogger.
 */
package com.aldazo.speechsynthesizer;

public interface LogInterface {
	
	public void v(String msg, String tag);
	
	public void d(String msg, String tag);
	
	public void i(String msg, String tag);
	
	public void w(String msg, String tag);
	
	public void e(String msg, String tag);
	
}
