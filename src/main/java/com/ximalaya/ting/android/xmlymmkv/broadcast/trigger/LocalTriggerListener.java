/*
 * Change callback for the local trigger file; it keeps its owning TriggerStore, and both onPut and
 * onRemove do nothing.
 */
package com.ximalaya.ting.android.xmlymmkv.broadcast.trigger;

import com.ximalaya.ting.android.xmlymmkv.action.KVAction;

/**
 * 该类负责维护临时Key集合的变化事件, 暂不做逻辑处理
 */
class LocalTriggerListener implements KVAction {
    final TriggerStore store;

    LocalTriggerListener(TriggerStore store) {
        this.store = store;
    }

    @Override
    public void onPut(String key, Object value) {

    }

    @Override
    public void onRemove(String key, Object value) {

    }

}
