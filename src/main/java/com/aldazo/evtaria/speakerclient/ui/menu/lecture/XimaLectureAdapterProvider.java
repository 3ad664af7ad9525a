/*
 * Supplies the view, the holder and the binding for a lecture floor item in a list built from
 * ItemViewDelegate providers. createView inflates the layout, createViewHolder wraps it in a
 * holder that looks up the lecture view, and bindView passes the item's floor model to that view.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemWrapper;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPXimaLectureView;

public class XimaLectureAdapterProvider implements ItemViewDelegate {
    private Context context;
    private XYBaseActivityLikeFragment fragment;

    public XimaLectureAdapterProvider(Context context, XYBaseActivityLikeFragment fragment){
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent){
        // With attachToRoot set to false, the parent is used only for layout params, and the view
        // is returned without being attached.
        return inflater.inflate(R.layout.layout_adapter_provider_xima_lecture, parent, false);
    }

    @Override
    public EmptyPlaceholder createViewHolder(View view){
        XimaLectureViewHolder holder = newHolder(view);
        return holder;
    }

    public XimaLectureViewHolder newHolder(View view) {
        return new XimaLectureViewHolder(view);
    }

    @Override
    public void bindView(EmptyPlaceholder holder, ItemWrapper data, View view, int parentPosition){
        // The cast requires a holder produced by this provider's createViewHolder; any other
        // EmptyPlaceholder throws ClassCastException.
        bindModel((XimaLectureViewHolder) holder, data, view, parentPosition);
    }

    public void bindModel(XimaLectureViewHolder holder, ItemWrapper<VIPFloorModel.FloorModel> data, View view, int parentPosition) {
        // A missing holder, item or model turns the bind into a no-op, so the view keeps whatever
        // it already shows.
        if(holder == null || data == null || data.getModel() == null) return;
        VIPFloorModel.FloorModel model = data.getModel();
        holder.lectureView.setValue(model);
        // Cleared only after setValue has received the model, so that call still sees the flag as
        // it was; any later bind of the same model sees false.
        model.setPullToRefresh(false);
    }

    static class XimaLectureViewHolder extends EmptyPlaceholder {

        VIPXimaLectureView lectureView;

        XimaLectureViewHolder(View view){
                lectureView = (VIPXimaLectureView) view.findViewById(R.id.xima_lecture_view);
        }
    }
}
