/*
 * Receives callbacks from a synthesizer. SpeechSynthesizer itself calls onStartWorking before each
 * accepted request, onError for empty or over-long input and onCancel after cancel; the remaining
 * callbacks are not invoked from SpeechSynthesizer.
 */
package com.aldazo.speechsynthesizer;

import com.aldazo.speechsynthesizer.error.SpeechError;

public interface SpeechSynthesizerListener {
	
	public void onStartWorking();
	
	public void onSpeechStart();
	
	public void onSpeechProgressChanged(int currentTextIndex);
	
	public void onBufferProgressChanged(int currentTextIndex);
	
	public void onSpeechPause();
	
	public void onSpeechResume();
	
	public void onSpeechFinish();
	
	public void onSynthesizeFinish();
	
	public void onCancel();
	
	public void onError(SpeechError error);
	
	public void onNewDataArrive(byte[] buffer, int size);

}
