package com.sdk.orion.ui.baselibrary.widget.gallery;

/** A banner page tapped; position is the banner's index in the list given to the pager. */
public interface OnPageClickListener {
    void onPageClick(int position);
}
