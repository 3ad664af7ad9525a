/*
 * Base holder that keeps the presenter given by BaseAdapter and receives full or payload binds,
 * both empty unless overridden.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T, P extends BasePresenter>
        extends RecyclerView.ViewHolder {

    private P presenter;


    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }


    public void onBindView(@Nullable T item) {
    }


    public void onBindView(@Nullable T item, List payload) {
    }


    protected BaseViewHolder(android.view.View itemView) {
        super(itemView);
        // Runs from the constructor, before setPresenter and before subclass field initializers,
        // so getPresenter is still null here.
        initView();
    }

    public final P getPresenter() {
        return presenter;
    }

    public abstract void initView();
}
