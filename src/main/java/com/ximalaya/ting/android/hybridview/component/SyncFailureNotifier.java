/*
 * Runs on the loader's main handler after a failed sync and turns the SyncResult state into a load
 * state: 2 to 1024, 3 to 16384, 4 and 5 to 4096, 6 to 64, 7 to 32, and anything else to 256. For
 * every state except 16384, a package and page from before the sync that are still usable are
 * reported instead, with state 32768.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.util.Log;

import com.ximalaya.ting.android.hybridview.compmanager.sync.SyncResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SyncFailureNotifier implements Runnable {
    final SyncResult result;
    final ComponentSyncCallback syncCallback;

    SyncFailureNotifier(ComponentSyncCallback syncCallback, SyncResult result) {
        this.syncCallback = syncCallback;
        this.result = result;
    }

    @Override
    public void run() {
        int resultFlag;
        AppMethodBeat.i(40581);
        // The result must not be null, because getSyncState is called on it directly.
        switch (this.result.getSyncState()) {
            case 2:
                resultFlag = 1024;
                break;
            case 3:
                Log.i("srcomp", "同步失败了，准备重试");
                resultFlag = 16384;
                break;
            case 4:
            case 5:
                Log.i("srcomp", "同步失败了");
                resultFlag = 4096;
                break;
            case 6:
                resultFlag = 64;
                break;
            case 7:
                resultFlag = 32;
                break;
            default:
                Log.i("srcomp", "同步失败了 default");
                resultFlag = 256;
                break;
        }
        if (resultFlag != 16384) {
            // Fall back to the previously loaded package when it is still usable
            ComponentSyncCallback owner = this.syncCallback;
            // The fallback needs a non-null package and page, a package whose ensureConfigLoaded
            // returns true, and a ready page. For example, state 6 with a ready page gives 32768,
            // while state 6 with no page gives 64. Because of short-circuit evaluation,
            // ensureConfigLoaded runs only when both package and page are non-null.
            if (owner.pkg == null || owner.page == null || !owner.pkg.ensureConfigLoaded() || !this.syncCallback.page.isReady()) {
                this.syncCallback.callback.onLoaded(null, null, resultFlag, -1, -1, -1);
            } else {
                ComponentSyncCallback loadedOwner = this.syncCallback;
                loadedOwner.callback.onLoaded(loadedOwner.pkg, this.syncCallback.page, 32768, -1, -1, -1);
            }
        } else {
            // State 16384 always skips the fallback, even when a usable page exists.
            this.syncCallback.callback.onLoaded(null, null, resultFlag, -1, -1, -1);
        }
        AppMethodBeat.o(40581);
    }
}
