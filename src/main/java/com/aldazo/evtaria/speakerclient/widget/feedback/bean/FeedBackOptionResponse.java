/*
 * Carries one boolean feedback flag, read through is_feedback() and written through
 * setIs_feedback.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback.bean;

public class FeedBackOptionResponse {
	private boolean is_feedback;

	public boolean is_feedback() {
		return this.is_feedback;
	}

	public void setIs_feedback(boolean is_feedback) {
		this.is_feedback = is_feedback;
	}
}
