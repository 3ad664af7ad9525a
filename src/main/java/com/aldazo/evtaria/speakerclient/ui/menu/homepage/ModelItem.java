package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

/**
 * 数据容器,记录绑定数据的 position,tag,ViewType 等信息
 */
public class ModelItem<Model> {
    protected Model model;
    /**记录 ItemWrapper 的 index */
    protected int position = -1;
    protected Object tag;
    int viewType;


    /**
     * With this constructor the position stays -1.
     */
    public ModelItem(Model model, int viewType) {
        this.model = model;
        this.viewType = viewType;
    }

    public ModelItem(Model model, int viewType, int position) {
        this.model = model;
        this.position = position;
        this.viewType = viewType;
    }

    public int getPosition() {
        return position;
    }

    public Model getModel() {
        return model;
    }

    public Object getTag() {
        return tag;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Equal only to a ModelItem with the same model and tag objects (compared by identity, not
     * equals), the same position and the same viewType.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) {
            return false;
        }
        if (!(other instanceof ModelItem)) {
            return false;
        }
        return this.getModel() == ((ModelItem) other).getModel() &&
                this.getTag() == ((ModelItem) other).getTag() &&
                this.getPosition() == ((ModelItem) other).getPosition() &&
                this.getViewType() == ((ModelItem) other).getViewType();
    }

}
