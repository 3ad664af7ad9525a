/*
 * SparseArray keyed by request id; take looks up and removes an entry together, returning null
 * when absent.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import android.util.SparseArray;

public class PendingRequestMap<E> extends SparseArray<E> {
    public E take(int key) {
        int index = indexOfKey(key);
        if (index < 0) return null;

        E v = valueAt(index);
        removeAt(index);
        return v;
    }
}
