package com.ximalaya.ting.android.xmlymmkv.broadcast;

import java.io.Serializable;

/** A changed MMKV value as the change broadcasts carry it (extra "KV_Serializable"): key, value, sending process. */
public class KVSerializable implements Serializable {
    public String key;
    public Object value;
    public int pid;
}
