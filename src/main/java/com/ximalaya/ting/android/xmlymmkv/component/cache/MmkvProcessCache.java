/*
 * Keeps per-process cache bookkeeping: a key set for each process name, an init flag for each
 * process, value operations by key, and this process's id, read once in the constructor. The
 * getters return the live collections, so callers change them in place. updateProcessKeys replaces
 * the key set of a process that is already registered and then calls mergeAllKeys. mergeAllKeys
 * makes the shared keys set equal to the union of all per-process sets.
 */
package com.ximalaya.ting.android.xmlymmkv.component.cache;

import com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 说明：进程缓存情况
 */
public class MmkvProcessCache {
    /**
     * 主进程缓存过的key
     */
    private Set<String> keys;
    /**
     * 主进程初始化成功标记
     */
    private AtomicBoolean initialized;
    /**
     * 进程初始化成功标记
     */
    private Map<String, AtomicBoolean> initFlags;
    /**
     * 记录相关操作
     */
    private Map<String, MmkvValueOperation> operations;
    /**
     * 记录进程的key
     */
    private Map<String, Set<String>> processKeys;
    /**
     * 本进程id
     */
    private int pid;

    public MmkvProcessCache() {
        AppMethodBeat.i(43979);
        keys = new ConcurrentSkipListSet<>();
        initialized = new AtomicBoolean(false);
        initFlags = new ConcurrentHashMap<>();
        operations = new ConcurrentHashMap<>();
        processKeys = new ConcurrentHashMap<>();
        // 获取本进程id
        this.pid = android.os.Process.myPid();
        AppMethodBeat.o(43979);
    }

    public Map<String, AtomicBoolean> getInitFlags() {
        return initFlags;
    }

    public AtomicBoolean getInitialized() {
        return initialized;
    }

    public Map<String, Set<String>> getProcessKeys() {
        return processKeys;
    }

    public Map<String, MmkvValueOperation> getOperations() {
        return operations;
    }

    public int getPid() {
        return pid;
    }

    public Set<String> getKeys() {
        return keys;
    }

    /**
     * Rebuilds keys as the union of every process's set and skips null entries. For example,
     * process sets {a,b} and {b,c} with keys {a,d} give {a,b,c,d} after addAll and {a,b,c} after
     * retainAll. Because the set is changed in place, the object returned by getKeys stays the
     * same. When processKeys is empty, keys ends up empty.
     */
    public void mergeAllKeys() {
        AppMethodBeat.i(43994);
        Set<String> tempAllKeys = new HashSet<>();
        for (Set<String> tempVals : processKeys.values()) {
            if (tempVals == null) {
                continue;
            }
            tempAllKeys.addAll(tempVals);
        }
        keys.addAll(tempAllKeys);
        keys.retainAll(tempAllKeys);
        AppMethodBeat.o(43994);
    }

    /**
     * 更新进程缓存key信息
     */
    public void updateProcessKeys(String pName, List<String> keys) {
        AppMethodBeat.i(43993);
        if (pName == null || keys == null) {
            AppMethodBeat.o(43993);
            return;
        }
        // Only a process that already has an entry in processKeys is updated. An unknown name
        // returns without creating an entry, so the set must be put into the map first.
        Set<String> keySet = processKeys.containsKey(pName) ? processKeys.get(pName) : null;
        if (keySet == null) {
            AppMethodBeat.o(43993);
            return;
        }
        // Clearing and then adding replaces the process's keys with exactly the given list, with
        // duplicates collapsed by the set. The existing set object is kept, not swapped for a new
        // one.
        keySet.clear();
        keySet.addAll(keys);
        // 合并key信息
        mergeAllKeys();
        AppMethodBeat.o(43993);
    }

}
