package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 多 ViewType 中每个 Item 对应的数据和View（一对一关系）
 *
 * @param <T>
 * @param <Model>
 */

public interface IMulitViewTypeViewAndData<T extends BaseVIewHolder, Model> {

    /**
     * The adapter passes the list position as itemId. The returned view is later handed to
     * buildHolder and tagged with that holder.
     */
    View getView(LayoutInflater inflater, int itemId, ViewGroup container);

    /**
     * 生成 holder 方便复用 类似baseadapter中的holder类
     */
    T buildHolder(View itemView);


    /**
     * 相应的 getView 填充的 数据
     */
    void bindViewDatas(T viewHolder, ItemModel<Model> itemModel,
                       View itemView, int position);

}
