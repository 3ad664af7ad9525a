/*
 * Wraps a list of HammerMusicBean tracks. getList returns the stored reference, which is null
 * until setList is called.
 */
package com.sdk.orion.bean;

import java.util.List;

public class HammerMusicList {
    private List<HammerMusicBean> list;

    public List<HammerMusicBean> getList() {
        return list;
    }

    public void setList(List<HammerMusicBean> list) {
        this.list = list;
    }
}
