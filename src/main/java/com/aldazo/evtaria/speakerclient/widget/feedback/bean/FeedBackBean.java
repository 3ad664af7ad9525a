/*
 * Holds a feedback title and option list, and can build a default list of four options.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class FeedBackBean {
	private String title;
	private List<FeedBackOptionBean> options;

	/**
	 * Builds a new list on each call with ids 1, 2, 52, 51 in that order, so the ids are not
	 * sorted. It neither reads nor changes title or options.
	 */
	public List<FeedBackOptionBean> getDefaultData() {
		AppMethodBeat.i(129318);
		List<FeedBackOptionBean> data = new ArrayList<>(4);
		data.add(new FeedBackOptionBean(1, "歌曲错了"));
		data.add(new FeedBackOptionBean(2, "版本错了"));
		data.add(new FeedBackOptionBean(52, "音质不好"));
		data.add(new FeedBackOptionBean(51, "就是不喜欢"));
		AppMethodBeat.o(129318);
		return data;
	}

	public List<FeedBackOptionBean> getOptions() {
		return this.options;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Stores the given list itself, so later changes to that list show through getOptions.
	 */
	public void setOptions(List<FeedBackOptionBean> options) {
		this.options = options;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
