/*
 * Supplies a home-page list row that shows the empty_view_layout layout with no data in it.
 * getView inflates the layout, buildHolder wraps it in a holder that keeps no child views, and
 * bindViewDatas only checks its arguments. The row therefore looks the same whatever item it is
 * given.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.CustomizeRecommendModel;

public class EmpterViewAdapterProvider implements IMulitViewTypeViewAndData<EmpterViewAdapterProvider.CustomizeRecommendHolder,CustomizeRecommendModel>{

    public EmpterViewAdapterProvider(XYBaseActivityLikeFragment fragment) {
        SpeakerApp.getMyApplicationContext();

    }

    @Override
    public void bindViewDatas(CustomizeRecommendHolder h, ItemModel<CustomizeRecommendModel> t, View convertView, int position) {
        // A null holder or item returns at once. Because instanceof is false for null, an item
        // whose object is null or not a CustomizeRecommendModel also returns. In every case
        // nothing is written to the view.
        if(h == null || t == null){
            return;
        }

        if(!(t.getObject() instanceof CustomizeRecommendModel)){
            return;
        }
    }

    @Override
    public View getView(LayoutInflater inflater, int childViewType, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params while leaving the adding of the view to the caller.
        View convertView = inflater.inflate(R.layout.empty_view_layout,parent,false);
        return convertView;
    }

    @Override
    public CustomizeRecommendHolder buildHolder(View convertView) {
        CustomizeRecommendHolder holder = new CustomizeRecommendHolder(convertView);
        return holder;
    }

    /**
     * Keeps no view references, so the view handed to the constructor is not read.
     */
    public static class CustomizeRecommendHolder extends BaseVIewHolder{
        public CustomizeRecommendHolder(View v){
        }
    }
}
