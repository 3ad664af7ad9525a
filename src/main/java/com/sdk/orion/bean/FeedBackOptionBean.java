/*
 * Pairs an integer rid with a string rstr, set by the constructor or by setters, and compares
 * instances by value. equals requires the exact same class, so a subclass instance never equals a
 * FeedBackOptionBean. hashCode combines the same two fields, so equal objects get equal hashes.
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 反馈具体选项
 * </pre>
 */

public class FeedBackOptionBean implements Serializable {

    private int rid;
    private String rstr;

    /**
     * No no-argument constructor is declared.
     */
    public FeedBackOptionBean(int rid, String rstr) {
        this.rid = rid;
        this.rstr = rstr;
    }

    public int getRid() {
        return rid;
    }

    public String getRstr() {
        return rstr;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRstr(String rstr) {
        this.rstr = rstr;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(55758);
        if (this == o) {AppMethodBeat.o(55758); return true;}
        if (o == null || FeedBackOptionBean.class != o.getClass()) {AppMethodBeat.o(55758);return false;}

        FeedBackOptionBean that = (FeedBackOptionBean) o;

        if (rid != that.rid) {AppMethodBeat.o(55758);return false;}
        boolean result = rstr != null ? rstr.equals(that.rstr) : that.rstr == null;
        AppMethodBeat.o(55758);
        return result;

    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(55761);
        // For rid 2 and a null rstr, the result is 31 * 2 + 0 = 62.
        int result = rid;
        result = 31 * result + (rstr != null ? rstr.hashCode() : 0);
        AppMethodBeat.o(55761);
        return result;
    }
}
