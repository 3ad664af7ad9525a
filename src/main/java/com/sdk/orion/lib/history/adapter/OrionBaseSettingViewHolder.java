/*
 * Base holder for history rows that show a setting card under the usual request/response row.
 * getItemView inflates the shared setting layout, and initView adds the card's icon, title,
 * description and action views to the base views. Binding first runs the base bind, then shows or
 * hides the card depending on whether the response carries setting data. When there is data, the
 * response bean goes to the subclass's abstract onBindView overload to fill the card.
 */
package com.sdk.orion.lib.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;

import java.util.List;

public abstract class OrionBaseSettingViewHolder extends OrionBaseResponseVHolder {

    protected static final int ROUND_DP = 12;

    protected ImageView mIconIv;
    protected TextView mTitleTv;
    protected TextView mDescTv;
    protected TextView mActionTv;
    protected View mSettingLayout;

    protected OrionBaseSettingViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so the layout params resolve.
     */
    protected static View getItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_box_setting, parent, false);
    }


    @Override
    public void initView() {
        // Base views must be resolved first, since the base bind uses them.
        super.initView();

        mIconIv = itemView.findViewById(R.id.iv_icon);
        mTitleTv = itemView.findViewById(R.id.tv_title);
        mDescTv = itemView.findViewById(R.id.tv_desc);
        mActionTv = itemView.findViewById(R.id.tv_action);
        mSettingLayout = itemView.findViewById(R.id.setting_layout);
    }

    @Override
    public void onBindView(@Nullable XYSpeakerHistory.ListBean item) {
        super.onBindView(item);
        super.onBindView(item);

        if (item == null) {
            return;
        }

        // Response Result
        List<XYSpeakerHistory.ListBean.ResponseBean.DataBean> settingData = item.response.data;
        // With no setting data the subclass bind is skipped and the setting views are hidden, so a
        // recycled row shows none of the previous item's setting.
        if (settingData == null || settingData.isEmpty()) {
            mSettingLayout.setVisibility(View.GONE);
            return;
        }
        mSettingLayout.setVisibility(View.VISIBLE);

        mItemVoiceText.setText(item.getRequest().getText());

        //显示相应的错误,和纠错按钮
        mVoiceSucess.setVisibility(View.VISIBLE);

        // Because the argument is a ResponseBean, overload resolution calls the abstract method
        // below, not this method.
        onBindView(item.response);
    }

    /**
     * Implementations fill mIconIv, mTitleTv, mDescTv and mActionTv. They are only called when the
     * data list is non-empty.
     */
    protected abstract void onBindView(XYSpeakerHistory.ListBean.ResponseBean responseBean);

}
