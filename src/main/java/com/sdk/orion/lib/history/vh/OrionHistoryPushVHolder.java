/*
 * Shows a pushed-message history entry: creation time, text, the first data item's image and the
 * current personality icon. It extends BaseViewHolder directly rather than the card base. A tap on
 * the image is offered to the presenter's operate listener as TYPE_PUSH. If the listener does not
 * consume it, the host jump listener opens the first data item's link. A report is also sent
 * whenever that link is present.
 */
package com.sdk.orion.lib.history.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.infoc.EduUserReport;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class OrionHistoryPushVHolder extends BaseViewHolder {
    private ImageView image, mAutoScaleIv, mBoxImg;
    private TextView text;
    private TextView time;
    /**
     * Minute precision, formatted in the device's default time zone; one formatter per holder.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Context mContext;

    public static OrionHistoryPushVHolder create(ViewGroup parent) {
        return new OrionHistoryPushVHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_push, parent, false));
    }

    private static final String EDU = "edu";

    protected OrionHistoryPushVHolder(View itemView) {
        super(itemView);
        // Kept so Glide can load the personality icon during binding.
        mContext = itemView.getContext();
    }

    @Override
    public void initView() {
        image = itemView.findViewById(R.id.image);
        text = itemView.findViewById(R.id.box_text);
        time = itemView.findViewById(R.id.user_voice_time);
        mAutoScaleIv = itemView.findViewById(R.id.iv_autoscale);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    public void onBindView(@Nullable Object item) {
        // Any item that is not a ListBean makes this cast throw ClassCastException.
        onBindView((XYSpeakerHistory.ListBean) item);
    }

    public void onBindView(@Nullable final XYSpeakerHistory.ListBean src) {
        super.onBindView(src);
        // These visibilities are reset before the response check, so they apply even to entries
        // without a response.
        image.setVisibility(View.VISIBLE);
        mAutoScaleIv.setVisibility(View.GONE);
        if (src.getResponse() == null) {
            return;
        }
        final XYSpeakerHistory.ListBean.ResponseBean responseBean = src.getResponse();

        // creation time is in seconds
        if (src.getCreateTs() != 0) {
            time.setVisibility(View.VISIBLE);
            time.setText(mSdf.format(src.getCreateTs() * 1000));
        } else
            time.setVisibility(View.GONE);

        // The response text is shown first; if it is empty, the first data item's appContent is
        // used; if there is no data, an empty string is shown.
        if (!TextUtils.isEmpty(src.response.text)) {
            text.setText(src.response.text);
        } else {
            text.setText(src.response.data.isEmpty() ? "" : src.response.data.get(0).appContent);
        }

        if (!src.response.data.isEmpty()) {
            ImageLoader.pushImage(src.response.data.get(0).imageUrl, image);
        }


        // The icon is loaded only when a personality name is set. The launcher drawable covers
        // both a failed load (error) and a null source (fallback).
        if (Constant.getPersonalityName() != null) {
            Glide.with(mContext)
                    .load(Constant.getPersonalityIcon())
                    .error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy)
                    .into(mBoxImg);
        }

        image.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The presenter is cast to the history contract to reach its operate listener. On
                // false, the first data item's link is opened, or null when there is no data.
                if (!((OrionHistoryContract.Presenter) getPresenter()).getOperateListener().onClickItem(OrionSpeakerHistoryView.TYPE_PUSH, src)) {
                    handleClick(responseBean.data.isEmpty() ? null : responseBean.data.get(0).linkUrl);
                }
                // The report runs whether or not the listener consumed the click, as long as the
                // first data item has a non-empty link.
                if (!src.response.data.isEmpty() && !TextUtils.isEmpty(src.response.data.get(0).linkUrl))
                    EduUserReport.report("2", String.valueOf(System.currentTimeMillis()), src.historyId);

            }
        });

    }

    /**
     * Does nothing when no host jump listener is registered or the url is null or empty.
     */
    private void handleClick(String url) {
        BaseApp.HostJumpListener jumpListener = BaseApp.getInstance().getHostJumpListener();
        if (jumpListener != null && !TextUtils.isEmpty(url)) {
            jumpListener.onClick(url);
        }
    }

}
