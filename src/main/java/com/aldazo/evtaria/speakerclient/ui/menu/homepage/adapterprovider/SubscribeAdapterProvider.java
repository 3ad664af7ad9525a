/*
 * Supplies a home-page list row that shows one content floor through a SingleLineThreeAlbumView.
 * getView inflates layout_provider_subscribe_view, and buildHolder finds the album view by its id
 * once. bindViewDatas passes the item's FloorBean to that view with setValue. The constructor
 * stores the given fragment and the application context from SpeakerApp in fields.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseVIewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.IMulitViewTypeViewAndData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.SingleLineThreeAlbumView;

public class SubscribeAdapterProvider implements IMulitViewTypeViewAndData<SubscribeAdapterProvider.SubscribeViewHolder, ContentFloorData.FloorBean> {

    private Context mContent;
    private XYBaseActivityLikeFragment mFragment;

    public SubscribeAdapterProvider(XYBaseActivityLikeFragment fragment) {
        mFragment = fragment;
        mContent = SpeakerApp.getMyApplicationContext();
    }

    @Override
    public void bindViewDatas(SubscribeViewHolder h, ItemModel<ContentFloorData.FloorBean> t, View convertView, int position) {
        // A null holder, item or floor returns without touching the view, so a recycled row keeps
        // its earlier content.
        if (h == null || t == null || t.getObject() == null) {
            return;
        }

        ContentFloorData.FloorBean floorBean = t.getObject();
        h.subscribeView.setValue(floorBean);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, int childViewType, ViewGroup parent) {
        // The parent is passed only for layout params; attachToRoot false leaves attaching the row
        // to the caller.
        View rootView = layoutInflater.inflate(R.layout.layout_provider_subscribe_view, parent, false);
        return rootView;
    }

    @Override
    public SubscribeViewHolder buildHolder(View convertView) {
        // The holder must be built from the view returned by getView, since its constructor looks
        // up view_floor_subscribe there. Any other view would leave subscribeView null and make
        // bindViewDatas throw.
        SubscribeViewHolder viewHolder = new SubscribeViewHolder(convertView);
        return viewHolder;
    }

    public static class SubscribeViewHolder extends BaseVIewHolder {
        /**
         * Cast from the layout's view_floor_subscribe child, so that child must be a
         * SingleLineThreeAlbumView or construction fails with a ClassCastException.
         */
        private SingleLineThreeAlbumView subscribeView;

        public SubscribeViewHolder(View v) {
            subscribeView = (SingleLineThreeAlbumView) v.findViewById(R.id.view_floor_subscribe);
        }

    }
}
