/*
 * Holds a feedback title and a list of FeedBackOptionBean choices, and can build a fixed default
 * option list. Equality and hashing use title and options together, so two beans match only when
 * their titles are equal and their option lists are equal element by element. Each method that
 * calls AppMethodBeat.i pairs it with AppMethodBeat.o under the same id on every return path.
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 反馈选项
 * </pre>
 */

public class FeedBackBean implements Serializable {

    private String title;
    private List<FeedBackOptionBean> options;

    /**
     * Builds a new list on each call holding four options with ids 1, 2, 52 and 51, in that order.
     * It neither reads nor changes title or options.
     */
    public List<FeedBackOptionBean> getDefaultData() {
        AppMethodBeat.i(55730);
        List<FeedBackOptionBean> datas = new ArrayList<>(4);
        datas.add(new FeedBackOptionBean(1, "歌曲错了"));
        datas.add(new FeedBackOptionBean(2, "版本错了"));
        datas.add(new FeedBackOptionBean(52, "音质不好"));
        datas.add(new FeedBackOptionBean(51, "就是不喜欢"));
        AppMethodBeat.o(55730);
        return datas;
    }

    public String getTitle() {
        return title;
    }

    public List<FeedBackOptionBean> getOptions() {
        return options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List<FeedBackOptionBean> options) {
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(55738);
        if (this == o) { AppMethodBeat.o(55738);return true;}
        if (o == null || FeedBackBean.class != o.getClass()) {AppMethodBeat.o(55738); return false;}

        FeedBackBean that = (FeedBackBean) o;

        if (title != null ? !title.equals(that.title) : that.title != null) {AppMethodBeat.o(55738);return false;}
        boolean result = options != null ? options.equals(that.options) : that.options == null;
        AppMethodBeat.o(55738);
        return result;

    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(55741);
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (options != null ? options.hashCode() : 0);
        AppMethodBeat.o(55741);
        return result;
    }
}
