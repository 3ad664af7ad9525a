/*
 * Base RecyclerView holder: subclasses look up their views in initView during construction and get
 * a presenter set from outside. Both onBindView overloads do nothing unless overridden.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T, P extends BasePresenter> extends RecyclerView.ViewHolder {

    private P mPresenter;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        // Runs inside the superclass constructor, so subclass field initializers and constructor
        // bodies have not run yet when initView executes.
        initView();
    }

    public final P getPresenter() {
        return mPresenter;
    }

    public void onBindView(@Nullable T data) {

    }

    public void onBindView(@Nullable T data, List payloads) {

    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public abstract void initView();
}
