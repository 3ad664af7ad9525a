package com.sdk.orion.bean;

import java.util.List;

/**
 * One page of a favourites tab: the items, the total count, and whether the user is signed in to
 * the content account (is_login).
 */
public class HammerMusicCollectionList {

    private int count;
    private boolean is_login;
    private List<HammerMusicBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLogin() {
        return is_login;
    }

    public void setLogin(boolean login) {
        this.is_login = login;
    }

    public List<HammerMusicBean> getList() {
        return list;
    }

    public void setList(List<HammerMusicBean> list) {
        this.list = list;
    }
}
