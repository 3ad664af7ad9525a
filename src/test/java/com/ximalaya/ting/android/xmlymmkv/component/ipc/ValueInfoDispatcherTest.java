/*
 * Checks that ValueInfoDispatcher calls the matching callback of a listener registered in an
 * MmkvServiceRegistry. For action codes 1 to 3, the test builds a Bundle with a key and the
 * action, wraps it in a ValueInfo with its flag set, and dispatches it. It expects insert, delete
 * and update, in that order, for keys k1 to k3.
 */
package com.ximalaya.ting.android.xmlymmkv.component.ipc;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;
import com.ximalaya.ting.android.xmlymmkv.component.cache.MmkvServiceRegistry;
import com.ximalaya.ting.android.xmlymmkv.registry.MmkvEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A value change from another process reaches the listener callback named for its action. */
@RunWith(RobolectricTestRunner.class)
public class ValueInfoDispatcherTest {

    @Test
    public void saveDeleteAndUpdateReachInsertDeleteAndUpdate() {
        final List<String> heard = new ArrayList<>();
        // A fresh registry holds only the listener added below, so every entry in heard comes from
        // it.
        MmkvServiceRegistry registry = new MmkvServiceRegistry();
        registry.getCallbacks().add(new MmkvEventListener() {
            public void onUpdate(int pid, long timeStamp, String fileName, String key) { heard.add("update " + key); }
            public void onInsert(int pid, long timeStamp, String fileName, String key) { heard.add("insert " + key); }
            public void onDelete(int pid, long timeStamp, String fileName, String key) { heard.add("delete " + key); }
        });
        // ValueChangeNotifier's action codes: SAVE 1, DELETE 2, UPDATE 3
        for (int action = 1; action <= 3; action++) {
            Bundle bundle = new Bundle();
            // The key changes with the action, so each heard entry shows which dispatch caused it:
            // action 2 gives k2.
            bundle.putString("value_info_key", "k" + action);
            bundle.putInt("value_info_action_type", action);
            ValueInfo info = new ValueInfo();
            info.setBundle(bundle);
            info.setFlag(true);
            // The list is checked right after the loop with no waiting, so dispatch must call the
            // listener before it returns.
            new ValueInfoDispatcher().dispatch(registry, info);
        }
        assertEquals("[insert k1, delete k2, update k3]", heard.toString());
    }
}
