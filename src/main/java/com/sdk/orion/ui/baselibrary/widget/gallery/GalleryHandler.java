/*
 * Drives the banner auto-scroll. Each MSG_AUTO_SCROLL moves the pager forward one page and then
 * calls its startAutoScroll again. The pager is held through a WeakReference, so queued messages
 * do not keep it alive; once it is collected, messages are dropped.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class GalleryHandler extends Handler {

    static final int MSG_AUTO_SCROLL = 0;

    private WeakReference<GalleryViewPager> mReference;

    GalleryHandler(GalleryViewPager expandViewPager) {
        mReference = new WeakReference<>(expandViewPager);
    }

    @Override
    public void handleMessage(Message msg) {
        GalleryViewPager expandViewPager = mReference.get();
        // The pager has been garbage-collected, so the message is ignored.
        if (expandViewPager == null) {
            return;
        }
        switch (msg.what) {
            case MSG_AUTO_SCROLL://自动播放
                int item = expandViewPager.getCurrentItem();
                // Moving forward one page relies on the adapter's Integer.MAX_VALUE count to wrap
                // back to the first banner.
                expandViewPager.setCurrentItem(item + 1);
                expandViewPager.startAutoScroll();
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
