/*
 * A plain holder for one track's id, title, cover picture and address, each kept as text.
 */
package com.sdk.orion.bean;

/**
 * One track the speaker may play on first start.
 */
public class ColdBootMusicBean {

    /**
     * The id is text, not a number, so compare ids with equals.
     */
    private String id;
    private String title;
    private String cover;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
