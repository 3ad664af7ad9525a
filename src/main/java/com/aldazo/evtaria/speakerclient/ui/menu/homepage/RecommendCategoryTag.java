/*
 * Plain data holder for one keyword tag, filled by Gson from the keywords JSON array in
 * RecommendRefreshModel.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

/**
 * 推荐二级菜单的中标签数据模型
 */
public class RecommendCategoryTag {

	public int keywordId ;

	public int realCategoryId ;

	public int categoryId  ;

	public String categoryTitle;

	public String keywordName;

	public int keywordType ;

}
