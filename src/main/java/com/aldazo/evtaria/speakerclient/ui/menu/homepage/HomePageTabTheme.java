/*
 * Holds the home page tab's header background and search-box colours as plain strings with getters
 * and setters. The three constants name foreground colour choices, and nothing here checks that
 * the stored colours take those values.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class HomePageTabTheme {

	/**
	 * 前景颜色为黄橙橙样式
	 */
	public static final String FOREGROUND_COLOR_GOLDEN = "golden";

	/**
	 * 前景颜色为白色
	 */
	public static final String FOREGROUND_COLOR_WHITE = "white";

	/**
	 * 前景颜色为黑色
	 */
	public static final String FOREGROUND_COLOR_BLACK = "black";

	/**
	 * 顶部背景颜色
	 */
	private String headerBGColor;

	/** 顶部搜索框颜色 */
	private String searchBoxColor;

	public String getHeaderBGColor() {
		return headerBGColor;
	}

	public void setHeaderBGColor(String headerBGColor) {
		this.headerBGColor = headerBGColor;
	}

	public String getSearchBoxColor() {
		return searchBoxColor;
	}

	public void setSearchBoxColor(String searchBoxColor) {
		this.searchBoxColor = searchBoxColor;
	}
}
