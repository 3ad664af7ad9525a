/*
 * Single-method callback that is handed the adapter, the clicked view and that item's position.
 */
package com.chad.library.adapter.base.d;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface g {
    public abstract void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position);
}
