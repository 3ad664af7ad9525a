package com.sdk.orion.ui.baselibrary.callback;

/** What a list adapter tells its screen: its data changed (e.g. to show the empty view), a row was clicked or long-pressed. */
public interface ListAdapterCallback {
    void onDataChanged();

    void onItemClick(int position);

    void onItemLongClick(int position);
}
