/*
 * Feeds a page view's draw passes into scroll exposure checks. On each draw it asks the owning
 * ViewInfo whether its interval allows another check. If so, it posts a DrawExposeTask to the
 * ScrollExposureMonitor singleton under the owner's pageKey, and the task holds the view group
 * only through a weak reference.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

class PageDrawListener implements ViewTreeObserver.OnDrawListener {

    final String pageKey;

    final ScrollExposureMonitor.ViewInfo owner;

    PageDrawListener(ScrollExposureMonitor.ViewInfo ownerViewInfo, String pageKey) {
        this.owner = ownerViewInfo;
        this.pageKey = pageKey;
    }

    @Override
    public void onDraw() {
        AppMethodBeat.i(81935);
        if (owner.tryAcquireInterval()) {
            View view = owner.view;
            if (view != null) {
                ViewGroup viewGroup = (ViewGroup) view;
                // The weak reference lets the queued task run without keeping the view group alive
                // after its page is gone.
                WeakReference<ViewGroup> viewGroupRef = new WeakReference<>(viewGroup);
                ScrollExposureMonitor.getInstance().postTaskNow(owner.pageKey, new DrawExposeTask(PageDrawListener.this, viewGroupRef));
            }
        }
        AppMethodBeat.o(81935);
    }
}
