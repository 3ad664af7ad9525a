/*
 * Keeps a capacity-limited list of remembered Wi-Fi networks, loaded from and saved back to
 * XYAccountManager. After sorting, WifiListModel.compareTo puts the most recent entry at index 0
 * and the oldest at the last index. get refreshes an entry's timestamp, and put inserts a new
 * network or updates a known one. Inserts and gets persist the whole list after sorting it.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.utils

import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.sylador.ting.android.smartdevice.childrenstorymachine.model.WifiListModel
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat
import java.util.ArrayList

/**
 * LRU算法缓存wifi
 */
class LruCacheWifiName {
    /**
     * type is fixed at construction; mType starts equal to it and can be changed later.
     */
    val type: Int
    var mType: Int = 0
    var mCapacity: Int = 0
    var cache: ArrayList<WifiListModel>

    /**
     * Delegates to the one-argument constructor, which loads the saved list and sets capacity 10,
     * then overrides the capacity; a loaded list longer than the new capacity is not trimmed here.
     */
    constructor(capacity: Int, type: Int) : this(type) {
        this.mType = type
        this.mCapacity = capacity
    }

    constructor(type: Int) {
        AppMethodBeat.i(66731)
        this.type = type
        this.mType = this.type
        this.mCapacity = 10
        // When no list is saved, the cache starts empty.
        val list = XYAccountManager.getWifiList()
        cache = list ?: ArrayList()
        AppMethodBeat.o(66731)
    }

    /**
     * 拿到数据
     */
    operator fun get(index: Int): WifiListModel? {
        AppMethodBeat.i(66724)
        // An index past the end returns null.
        if (index <= cache.size - 1) {
            val currentModel = cache[index]
            // The loop always finds a match, at the latest the entry itself, because currentModel
            // comes from the list. Example: with stamps 300, 200 and 100, get(2) gives the third
            // entry the current time, and after sorting it sits at index 0.
            for (model in cache) {
                if (model.wifiName.equals(currentModel.wifiName, ignoreCase = false)) {
                    // 如果相同拿到之后需要更新一下时间戳，然后放回去
                    currentModel.timeStamp = System.currentTimeMillis()
                    model.timeStamp = currentModel.timeStamp
                    java.util.Collections.sort<WifiListModel>(cache)
                    XYAccountManager.setWifiList(cache)
                    AppMethodBeat.o(66724)
                    return currentModel
                }
            }
        }
        AppMethodBeat.o(66724)
        return null
    }

    /**
     * 放入数据
     */
    fun put(currentModel: WifiListModel) {
        AppMethodBeat.i(66715)
        var isHasData = false
        for (model in cache) {
            // Names compare case-sensitively, and every matching entry takes the new timestamp and
            // password.
            if (model.wifiName.equals(currentModel.wifiName, ignoreCase = false)) {
                isHasData = true
                model.timeStamp = currentModel.timeStamp
                model.wifiPassword = currentModel.wifiPassword
            }
        }
        if (!isHasData) {
            // The last element is the one sorted as oldest, so it is evicted; with capacity 10 and
            // 10 entries, the oldest is dropped and the new one added, keeping 10.
            if (cache.size >= mCapacity) {
                cache.removeAt(cache.size - 1)
            }
            this.cache.add(currentModel)
            // The new entry is placed by its own timeStamp, so a caller-supplied 0 puts it last.
            java.util.Collections.sort<WifiListModel>(cache)
            XYAccountManager.setWifiList(cache)
        }
        AppMethodBeat.o(66715)
    }
}
