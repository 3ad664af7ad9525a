/*
 * Holds one feedback option: an integer id and its label text, both changeable through setters.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback.bean;

public class FeedBackOptionBean {
	private int rid;
	private String rstr;

	public FeedBackOptionBean(int rid, String rstr) {
		this.rid = rid;
		this.rstr = rstr;
	}

	public int getRid() {
		return this.rid;
	}

	public String getRstr() {
		return rstr;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public void setRstr(String rstr) {
		this.rstr = rstr;
	}
}
