/*
 * Finishes a sync started from SubSmarthomeFragment. Success and failure both clear the fragment's
 * syncStarted flag, reload the user's equipment list, and remove pending handler messages whose
 * what is 100. Failure also logs the error and shows a tip while the fragment is visible to the
 * user.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.NonNull;

import app.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.base.TaskCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SubSmarthomeSyncCallback implements TaskCallback {
    final SubSmarthomeFragment fragment;

    SubSmarthomeSyncCallback(final SubSmarthomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onSyncSuccess(final Void result) {
        AppMethodBeat.i(13619);
        LogUtil.log(SubSmarthomeFragment.TAG, "sync success");
        this.fragment.syncStarted = false;
        this.fragment.loadUserEquipList(true);
        this.fragment.handler.removeMessages(100);
        AppMethodBeat.o(13619);
    }

    @Override
    public void onSuccess(final Object o) {
        AppMethodBeat.i(13624);
        // Only null can pass the Void cast, since Void has no instances; any other result object
        // throws ClassCastException.
        this.onSyncSuccess((Void) o);
        AppMethodBeat.o(13624);
    }

    @Override
    public void onFailure(@NonNull final Exception ex) {
        AppMethodBeat.i(13622);
        this.fragment.syncStarted = false;
        String tips = "同步失败";
        // A SyncException supplies its own tip text; any other exception keeps the default
        // message.
        if (ex instanceof SyncException) {
            tips = ((SyncException)ex).getTips();
        }
        LogUtil.log(SubSmarthomeFragment.TAG, "sync error");
        // The toast is skipped when the fragment is not the visible page, but the reload below
        // still runs.
        if (this.fragment.getUserVisibleHint()) {
            this.fragment.showToast(tips);
        }
        this.fragment.loadUserEquipList(true);
        this.fragment.handler.removeMessages(100);
        AppMethodBeat.o(13622);
    }
}
