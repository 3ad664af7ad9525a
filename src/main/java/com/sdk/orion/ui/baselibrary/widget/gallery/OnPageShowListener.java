package com.sdk.orion.ui.baselibrary.widget.gallery;

/** A banner page came to the front; position is the banner's index in the list given to the pager. */
public interface OnPageShowListener {
    void onPageShow(int position);
}
