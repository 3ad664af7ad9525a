/*
 * Binds each help item's name into tv_item_name through BaseQuickAdapter. convert delegates to
 * convertItem, which skips null items.
 */
package com.aldazo.evtaria.speakerclient.ui.account.usehelp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.UseHelpIBean;

import java.util.List;

public class HelpFragmentAdaper extends BaseQuickAdapter<UseHelpIBean.UseHelpItemBean, BaseViewHolder> {

    public HelpFragmentAdaper(int layoutResId, @Nullable List<UseHelpIBean.UseHelpItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UseHelpIBean.UseHelpItemBean item) {
        convertItem(helper,item);
    }

    protected void convertItem(@NonNull BaseViewHolder helper, UseHelpIBean.UseHelpItemBean item) {
        if(item!=null){
        helper.setText(R.id.tv_item_name,item.getName());
        }
    }

    /**
     * Calls super.getItem, which avoids recursing back into the override below.
     */
    public UseHelpIBean.UseHelpItemBean getHelpItem(int position) {
        UseHelpIBean.UseHelpItemBean item = super.getItem(position);
        return item;
    }

    @Nullable
    @Override
    public UseHelpIBean.UseHelpItemBean getItem(int position) {
        // Routes the public getItem through getHelpItem, so both return the same item.
        return getHelpItem(position);
    }
}
