/*
 * Holds one row of a bottom sheet: an integer rid, the text shown and a selected flag. Equality
 * and hash both use all three fields, so two rows match only when rid, text and selection all
 * agree.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.poweroff;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 底部弹框单条数据的实体类
 */
public class OrionPowerOffSheetBean {
    private int rid;
    private String content;
    private boolean isSelect;

    public OrionPowerOffSheetBean(int rid, String content, boolean isSelect) {
        this.rid = rid;
        this.content = content;
        this.isSelect = isSelect;
    }

    /**
     * Leaves rid at 0, content null and isSelect false; PowerOffListCreater uses this and then
     * sets only content and selection.
     */
    public OrionPowerOffSheetBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getRid() {
        return rid;
    }

    @Override
    public boolean equals(Object o) {
        // Every return path below calls AppMethodBeat.o with the same number as this entry call,
        // so entry and exit stay paired.
        AppMethodBeat.i(69038);
        if (this == o) {
            AppMethodBeat.o(69038);
            return true;
        }
        // Comparing exact classes instead of using instanceof means an instance of a subclass
        // never equals a plain bean.
        if (o == null || OrionPowerOffSheetBean.class != o.getClass()) {
            AppMethodBeat.o(69038);
            return false;
        }

        OrionPowerOffSheetBean orionPowerOffSheetBean = (OrionPowerOffSheetBean) o;

        if (isSelect != orionPowerOffSheetBean.isSelect) {
            AppMethodBeat.o(69038);
            return false;
        }
        if (rid != orionPowerOffSheetBean.rid) {
            AppMethodBeat.o(69038);
            return false;
        }
        // Null-safe text comparison: two null contents count as equal.
        boolean equals = content != null ? content.equals(orionPowerOffSheetBean.content) : orionPowerOffSheetBean.content == null;
        AppMethodBeat.o(69038);
        return equals;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(69030);
        // Hashes the same three fields equals compares; e.g. null content, rid 2, selected gives
        // (0*31+2)*31+1 = 63.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + rid;
        result = 31 * result + (isSelect ? 1 : 0);
        AppMethodBeat.o(69030);
        return result;
    }
}
