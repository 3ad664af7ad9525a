/*
 * Supplies a home-page list row that shows a first-level banner built from a list of BannerModel
 * items. getView inflates first_level_banner_view_layout, and buildHolder looks up the
 * FirstLevelBannerView in that layout once. bindViewDatas then hands each item's list to that
 * banner through setValue. Since the holder finds the banner by id, buildHolder needs a view
 * produced by getView; on any other view findViewById gives null and a later bind would throw.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseVIewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.IMulitViewTypeViewAndData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.FirstLevelBannerView;

import java.util.List;

public class FirstLevelBannerAdapterProvider implements IMulitViewTypeViewAndData<FirstLevelBannerAdapterProvider.FirstLevelBannerHolder, List<BannerModel>>{
    public FirstLevelBannerAdapterProvider(XYBaseActivityLikeFragment fragment) {
        SpeakerApp.getMyApplicationContext();

    }

    @Override
    public void bindViewDatas(FirstLevelBannerHolder h, ItemModel<List<BannerModel>> t,View convertView, int position) {
        // A null holder, item or list skips binding and leaves the banner showing whatever it had
        // before; an empty list is still passed on.
        if(h == null || t == null || t.getObject() == null){
            return;
        }
        List<BannerModel> model = t.getObject();
        h.firstLevelBanner.setValue(model);
    }

    @Override
    public View getView(LayoutInflater inflater, int childViewType, ViewGroup parent) {
        // attachToRoot is false so the parent supplies layout params without the view being added
        // to it here.
        View convertView = inflater.inflate(R.layout.first_level_banner_view_layout,parent,false);
        return convertView;
    }

    @Override
    public FirstLevelBannerHolder buildHolder(View convertView) {
        FirstLevelBannerHolder holder = new FirstLevelBannerHolder(convertView);
        return holder;
    }

    public static class FirstLevelBannerHolder extends BaseVIewHolder{

        /**
         * Found once in the holder's constructor and reused on every bind, so the id lookup is not
         * repeated per row.
         */
        FirstLevelBannerView firstLevelBanner;
        public FirstLevelBannerHolder(View v){
            firstLevelBanner = (FirstLevelBannerView) v.findViewById(R.id.firstLevelBanner);
        }

    }
}
