package com.sdk.orion.ui.baselibrary.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch listener of the SDK's swipe-to-reveal list rows. The SDK screens only keep a
 * reference to one (the parcel list does not swipe its rows), so it passes every touch on.
 */
public class RecyclerTouchListener extends RecyclerView.SimpleOnItemTouchListener {
}
