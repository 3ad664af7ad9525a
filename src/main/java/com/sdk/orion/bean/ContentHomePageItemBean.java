/*
 * Holds one content entry: an integer id, a main_query string, a picture string, a summary, a
 * title and an integer weight. This type is the list element in both ContentHomePageData and
 * ContentListBean, so any change here reaches both.
 */
package com.sdk.orion.bean;

public class ContentHomePageItemBean {

    private int content_id;
    private String main_query;
    private String pic;
    private String summary;
    private String title;
    /**
     * weight is a raw int, and nothing in this class sorts or ranks entries by it.
     */
    private int weight;

    public int getContent_id() {
        return content_id;
    }

    public String getMain_query() {
        return main_query;
    }

    public String getPic() {
        return pic;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setMain_query(String main_query) {
        this.main_query = main_query;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
