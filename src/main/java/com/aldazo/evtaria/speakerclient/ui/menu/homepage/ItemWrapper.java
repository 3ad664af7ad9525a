/*
 * Holds one list row: its model, its view type, its adapter position and an optional tag. Two
 * wrappers are equal only when all four fields match.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ItemWrapper<Model> {
    protected Model model;
    /**
     * The -1 default is always overwritten, because the only constructor sets position.
     */
    protected int position = -1;
    /**
     * No setter is declared here, so the tag stays null unless a subclass assigns it.
     */
    protected Object tag;
    int viewType;

    public ItemWrapper(Model model, int viewType, int position) {
        this.model = model;
        this.position = position;
        this.viewType = viewType;
    }

    public int getPosition() {
        return this.position;
    }

    public Model getModel() {
        return this.model;
    }

    public Object getTag() {
        return this.tag;
    }

    public int getViewType() {
        return this.viewType;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(97933);
        if (this == obj) {
            AppMethodBeat.o(97933);
            return true;
        } else if (obj == null) {
            AppMethodBeat.o(97933);
            return false;
        } else if (!(obj instanceof ItemWrapper)) {
            AppMethodBeat.o(97933);
            return false;
        } else {
            ItemWrapper other = (ItemWrapper) obj;
            // Model and tag are compared by identity
            boolean isEquals = this.getModel() == other.getModel() && this.getTag() == other.getTag() && this.getPosition() == other.getPosition() && this.getViewType() == other.getViewType();
            AppMethodBeat.o(97933);
            return isEquals;
        }
    }
}
