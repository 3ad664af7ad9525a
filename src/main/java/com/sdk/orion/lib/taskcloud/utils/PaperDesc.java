package com.sdk.orion.lib.taskcloud.utils;

/** Where the H5 page's swipeable pager sits (CSS pixels): top, left, right, bottom. */
public class PaperDesc {
    public final int top;
    public final int left;
    public final int right;
    public final int bottom;

    public PaperDesc(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
