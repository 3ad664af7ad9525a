/*
 * Describes a set of tabs and which one to open first: tab_index holds a tab id, and
 * getRealTabIndex turns that id into a position in tabs.
 */
package com.sdk.orion.lib.myalarm.bean;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.ArrayList;

public class AlarmSmokeTabBean extends XimalayaResponse {

    public int tab_index = 0;
    public ArrayList<AlarmSmokeTabItemBean> tabs;
    public int total;

    /**
     * Searches in order for the first tab whose tab_id equals tab_index and returns its list
     * position, e.g. tab_index 5 with ids [3,5,7] gives 1. When no tab matches, tab_index itself
     * is returned as a position, so ids [3,7] give 5, which callers must range-check. tabs must be
     * non-null.
     */
    public int getRealTabIndex(){
        int sourceIndex  = getTab_index();
        ArrayList<AlarmSmokeTabItemBean> data = getTabs();
        for (int i = 0; i < data.size(); i++) {
            if(sourceIndex == data.get(i).getTab_id()){
                return i;
            }
        }
        return getTab_index();
    }

    public int getTab_index() {
        return this.tab_index;
    }

    public void setTab_index(int tab_index) {
        this.tab_index = tab_index;
    }

    public ArrayList<AlarmSmokeTabItemBean> getTabs() {
        return this.tabs;
    }

    public void setTabs(ArrayList<AlarmSmokeTabItemBean> tabs) {
        this.tabs = tabs;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class AlarmSmokeTabItemBean {
        /**
         * Because tab_id defaults to 1, a tab whose id was never set still matches a tab_index of
         * 1.
         */
        public int tab_id = 1;
        public String tab_title = "";
        public int tab_type = 1;

        public int getTab_id() {
            return this.tab_id;
        }

        public void setTab_id(int tab_id) {
            this.tab_id = tab_id;
        }

        public String getTab_title() {
            return this.tab_title;
        }

        public void setTab_title(String tab_title) {
            this.tab_title = tab_title;
        }

        public int getTab_type() {
            return this.tab_type;
        }

        public void setTab_type(int tab_type) {
            this.tab_type = tab_type;
        }
    }
}
