/*
 * Hands one PageLoadModel to each listener in PageMonitor.observers, in iteration order on
 * whichever thread runs it. It does nothing if the collection is null, and an exception from one
 * listener skips the rest.
 */
package com.ximalaya.ting.android.pagemonitor;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;

class LoadNotifyTask implements Runnable {
    final PageLoadModel pageModel;
    final PageMonitor owner;

    LoadNotifyTask(PageMonitor owner, PageLoadModel pageModel) {
        this.owner = owner;
        this.pageModel = pageModel;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1667);
        if (PageMonitor.observers != null) {
            for (Iterator iterator = PageMonitor.observers.iterator(); iterator.hasNext();) {
                PageLoadListener observer = (PageLoadListener) iterator.next();
                observer.onPageLoad(pageModel);
            }
        }
        AppMethodBeat.o(1667);
    }
}
