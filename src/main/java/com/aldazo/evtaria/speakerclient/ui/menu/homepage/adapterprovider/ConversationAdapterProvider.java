/*
 * Supplies the conversation row for the home page list. createView inflates
 * conversation_view_layout, createViewHolder wraps it in a ConversationHolder that finds the
 * DialogueFlowView once, and bindView passes the holder on to bindConversation. bindView casts the
 * holder, so it must get one made by createViewHolder here.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.home.bean.TtsRedBean;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DialogueFlowView;

public class ConversationAdapterProvider implements ItemAdapterDelegate{

    public ConversationAdapterProvider(XYBaseActivityLikeFragment fragment) {
        super();


        Context appContext = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder itemViewHolder, ModelItem itemWrapper, View convertView, int position) {
        bindConversation((ConversationHolder)itemViewHolder, itemWrapper, convertView, position);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View convertView) {
        return newConversationHolder(convertView);
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup parent) {
        // Inflated with attachToRoot false, so the list, not the inflater, adds the row to the
        // parent.
        return inflater.inflate(R.layout.conversation_view_layout, parent,  false);
    }

    /**
     * Returns without touching any view when the holder, the wrapper or its model is null.
     */
    public void bindConversation(ConversationHolder h, ModelItem<TtsRedBean> itemWrapper, View convertView, int position) {
        if (h == null || itemWrapper == null || itemWrapper.getModel() == null) {
            return;
        }
    }

    public ConversationHolder newConversationHolder(View convertView) {
        return new ConversationHolder(convertView);
    }

    /**
     * Caches the DialogueFlowView lookup, so rebinding a recycled row needs no further
     * findViewById.
     */
    public static class ConversationHolder extends BaseRecycleViewHolder {

        DialogueFlowView flowView;

        public ConversationHolder(@NonNull View itemView) {
            super(itemView);
            flowView = itemView.findViewById(R.id.dialogueFlowView);
        }

    }

}
