/*
 * Wraps one list row's data object with the view-type key that MulitViewTypeAdapter uses to pick a
 * renderer. It also carries a data type that defaults to the adapter's DEFAULT_DATA_TYPE (-1), an
 * optional tag and a status flag.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

/**
 * @descrip 内部封装的Itemmodel(数据模型)
 *
 */
public class ItemModel<Model> {

	protected Model object;

	// 用于区别 View
	int viewType;

	private boolean mCurrentAdStatue;

	/**
	 * Starts at -1 unless a constructor or setter changes it; the adapter's getDataTypeIndex finds
	 * rows by this value.
	 */
	protected int dataType = MulitViewTypeAdapter.DEFAULT_DATA_TYPE;

	protected Object tag;

	public ItemModel(Model object, int viewType) {
		this.object = object;
		this.viewType = viewType;
	}

	public ItemModel(Model object, int viewType, int dataType) {
		this.object = object;
		this.dataType = dataType;
		this.viewType = viewType;
	}

	public Model getObject() {
		return object;
	}

	public void setObject(Model object) {
		this.object = object;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public int getViewType() {
		return viewType;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public boolean isCurrentAdStatue() {
		return mCurrentAdStatue;
	}

	public void setCurrentAdStatue(boolean mCurrentAdStatue) {
		this.mCurrentAdStatue = mCurrentAdStatue;
	}

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;

        if(o == null || !(o instanceof ItemModel)) return false;

        // Object and tag are compared by reference, not equals, so two models wrapping equal but
        // distinct objects are unequal; the adapter's getIndexOfData relies on this through
        // List.indexOf.
        return (this.getObject() == ((ItemModel) o).getObject()) &&
                (this.getTag() == ((ItemModel) o).getTag()) &&
                (this.getDataType() == ((ItemModel) o).getDataType()) &&
                (this.getViewType() == ((ItemModel) o).getViewType());
    }
}
