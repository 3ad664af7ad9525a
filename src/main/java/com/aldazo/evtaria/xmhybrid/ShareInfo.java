package com.aldazo.evtaria.xmhybrid;

/** What a page offers to share: link, picture, title, text, and where it comes from. */
public class ShareInfo {
    public final String url;
    public final String imgUrl;
    public final String title;
    public final String content;
    public final String extra;
    private ShareParams shareParams;

    public ShareInfo(String url, String imgUrl, String title, String content, String extra) {
        this.url = url;
        this.imgUrl = imgUrl;
        this.title = title;
        this.content = content;
        this.extra = extra;
    }

    public void setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    public ShareParams getShareParams() {
        return shareParams;
    }

    /** The shared item's source: its id, type and sub-type. */
    public static class ShareParams {
        public final String srcId;
        public final String srcType;
        public final String subType;

        public ShareParams(String srcId, String srcType, String subType) {
            this.srcId = srcId;
            this.srcType = srcType;
            this.subType = subType;
        }
    }
}
