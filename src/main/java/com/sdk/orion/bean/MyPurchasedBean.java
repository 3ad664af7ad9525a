/*
 * Holds one page of purchased items: a list of ListBean entries and a total count. The getters in
 * both classes turn a missing list or string into an empty one, so callers can loop over the list
 * and show the strings without null checks. The androidx @Keep annotation on the outer and nested
 * class keeps them and their members from being stripped or renamed by code shrinking.
 */
package com.sdk.orion.bean;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MyPurchasedBean {

    /**
     * Can be null until setList runs, so read it through getList rather than directly.
     */
    private List<ListBean> list;

    /**
     * Nothing here keeps total equal to list.size(). For example, total can be 40 while the list
     * holds 20 entries.
     */
    private int total;

    /**
     * When list is null this returns a new empty ArrayList without storing it. Items added to that
     * returned list are lost, and two calls give two different empty lists. Each return path calls
     * AppMethodBeat.o with the same number passed to AppMethodBeat.i, so any new early return must
     * do the same.
     */
    public List<ListBean> getList() {
        AppMethodBeat.i(56192);
        if (list == null) {
            List<ListBean> list = new ArrayList<>();
            AppMethodBeat.o(56192);
            return list;
        }
        AppMethodBeat.o(56192);
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Keep
    public static class ListBean {
        private int content_id;
        private int display_type;
        private String link_url;
        private String newest;
        private String pic;
        private String source;
        private String summary;
        private String title;
        private String update_intro;
        private int update_num;

        public int getContent_id() {
            return content_id;
        }

        public int getDisplay_type() {
            return display_type;
        }

        /**
         * Each String getter in ListBean maps null to "", so a field with no value reads as an
         * empty string. The int getters return 0 in that case, as ints default to 0.
         */
        public String getLink_url() {
            if (link_url == null) return "";
            return link_url;
        }

        public String getNewest() {
            if (newest == null) return "";
            return newest;
        }

        public String getPic() {
            if (pic == null) return "";
            return pic;
        }

        public String getSource() {
            if (source == null) return "";
            return source;
        }

        public String getSummary() {
            if (summary == null) return "";
            return summary;
        }

        public String getTitle() {
            if (title == null) return "";
            return title;
        }

        public String getUpdate_intro() {
            if (update_intro == null) return "";
            return update_intro;
        }

        public int getUpdate_num() {
            return update_num;
        }

        public void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public void setDisplay_type(int display_type) {
            this.display_type = display_type;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setNewest(String newest) {
            this.newest = newest;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_intro(String update_intro) {
            this.update_intro = update_intro;
        }

        public void setUpdate_num(int update_num) {
            this.update_num = update_num;
        }
    }
}
