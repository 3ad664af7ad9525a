/*
 * Sends one transact call to every pipe registered under a tag, holding each pipe only weakly so
 * that collected pipes drop out. Both contain and transact remove cleared references as they
 * iterate.
 */
package com.sdk.orion.ui.baselibrary.pipe;

import androidx.annotation.NonNull;

import com.sdk.orion.ui.baselibrary.pipe.data.IPipe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PipeProvider implements IPipe {
    private List<WeakReference<IPipe>> mList;
    private String mTag;

    PipeProvider() {
        this(null);
    }

    PipeProvider(String tag) {
        mTag = tag;
        mList = new ArrayList<>();
    }

    private boolean contain(IPipe pipe) {
        if (mList == null) {
            return false;
        }
        boolean contain = false;
        Iterator<WeakReference<IPipe>> iterator = mList.iterator();
        while (iterator.hasNext()) {
            IPipe value = iterator.next().get();
            if (value == null) {
                iterator.remove();
            } else if (value.equals(pipe)) {
                contain = true;
            }
        }
        return contain;
    }

    /**
     * Skips a pipe that equals a live entry, so registering the same pipe twice keeps only one
     * reference.
     */
    void register(@NonNull IPipe pipe) {
        if (contain(pipe)) {
            return;
        }
        WeakReference<IPipe> reference = new WeakReference<>(pipe);
        mList.add(reference);
    }

    @Override
    public String transact(String data) {
        if(mList == null) {
            return null;
        }
        String result = null;
        Iterator<WeakReference<IPipe>>iterator = mList.iterator();
        while(iterator.hasNext()) {
            IPipe value = iterator.next().get();
            if(value == null) {
                iterator.remove();
            } else {
                result = value.transact(data);
            }
        }
        // Every live pipe is called, but a result comes back only when exactly one pipe remains
        // after pruning: with two pipes the answer is null, and with one it is that pipe's return
        // value.
        return mList.size()==1?result:null;
    }
}
