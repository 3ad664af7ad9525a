/*
 * Adds poll, which removes and returns a key's value in one step, or returns null when the key is
 * absent.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import android.util.SparseArray;

/**
 * poll 取出并移除 key 对应的值，不存在时返回 null
 */
public class SparseArrayExt<E> extends SparseArray<E> {
    public E poll(int key) {
        int target = indexOfKey(key);
        E value;
        if (target < 0) {
            value = null;
        } else {
            value = valueAt(target);
            removeAt(target);
        }
        return value;
    }
}
