/*
 * Installs a component bundled with the app and runs on SyncExecutor like a download task. It
 * skips the work when the primary copy's config loads and the primary equals the preset or
 * isOlderThan it. When there is no primary copy and the preset's config already loads, it
 * registers the preset directly. Otherwise it unpacks the preset with ComponentAssembler and saves
 * it through ComponentManager.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.component.PresetComponent;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;
import com.ximalaya.ting.android.hybridview.a.SyncCallbacks.SyncListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class PresetSyncTask extends AssembleTask<PresetComponent> {

    public PresetSyncTask(PresetComponent component, SyncListener listener, int priority) {
        super(component, listener, priority);
    }

    @Override
    public Object call() throws Exception {
        AppMethodBeat.i(37336);
        Boolean presetSync = doPresetSync();
        AppMethodBeat.o(37336);
        return presetSync;
    }

    public Boolean doPresetSync() throws Exception {
        AppMethodBeat.i(37335);
        String compId = component.getCompId();
        ComponentManager compMgr = ComponentManager.getInstance();
        Component primaryComp = compMgr.getPrimaryComponent(compId);
        // A primary copy that fails this check does not stop the task; control falls through and
        // the preset is assembled.
        if (primaryComp != null) {
            if (primaryComp.ensureConfigLoaded()
                    && (primaryComp.isOlderThan(component) || component.equals(primaryComp))) {
                if (listener != null) {
                    listener.onResult(compId, true, new SyncResult(0));
                }
                AppMethodBeat.o(37335);
                return true;
            }
        } else {
            // 有config无需解压
            if (component.ensureConfigLoaded()) {
                // The listener receives the save outcome, but with code 0, the same code used for
                // a skip.
                boolean result = compMgr.saveComponent(component);
                if (listener != null) {
                    listener.onResult(compId, result, new SyncResult(0));
                }
                AppMethodBeat.o(37335);
                return result;
            }
        }
        ComponentAssembler assembler = new ComponentAssembler(HybridConfig.getContext(), compMgr);
        File assembledFile = assembler.assemblePreset(component);
        if (assembledFile != null && assembledFile.exists()) {
            boolean result = compMgr.saveComponent(component);
            if (listener != null) {
                // Code 1 when the assembled preset was saved, and 2 when saving failed; a missing
                // assembled file gives code 4 below.
                listener.onResult(compId, result, new SyncResult(result ? 1 : 2));
            }
            AppMethodBeat.o(37335);
            return result;
        }
        if (listener != null) {
            listener.onResult(compId, false, new SyncResult(4));
        }
        AppMethodBeat.o(37335);
        return false;
    }
}
