package com.ximalaya.ting.android.hybridview.compmanager.sync;

import java.util.Comparator;

/**
 * Orders the sync queue: a higher AssembleTask priority (2 = a page is waiting) runs first.
 * Tasks that are not wrapped downloads (presets) count as priority 0.
 */
class SyncTaskComparator implements Comparator<Runnable> {

    private static int priority(Runnable r) {
        return r instanceof SyncFutureTask ? ((SyncFutureTask<?>) r).getSyncTask().getPriority() : 0;
    }

    @Override
    public int compare(Runnable a, Runnable b) {
        return Integer.compare(priority(b), priority(a));
    }
}
