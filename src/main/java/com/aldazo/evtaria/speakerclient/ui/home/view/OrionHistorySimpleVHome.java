/*
 * Shows a plain text reply from the history along with the personality avatar. The response layout
 * is visible only when the entry's card has non-empty text. Callers use create, then initView,
 * then onBindView, as with the other holders.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory.History;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.utils.Constant;

public class OrionHistorySimpleVHome {

    private Context mContext;
    private static View cachedView;
    private View itemView;

    protected RelativeLayout responseLayout;
    protected TextView boxText;
    private ImageView mBoxImg;

    protected OrionHistorySimpleVHome(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    /**
     * Reuses the view that createView cached, or inflates one, and clears the static so the next
     * holder gets a view of its own.
     */
    public static OrionHistorySimpleVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistorySimpleVHome vHome = new OrionHistorySimpleVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_history_item_text, parent,
                        false);

        return cachedView;
    }

    public void initView() {
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);
        boxText = (TextView) itemView.findViewById(R.id.box_text);
        responseLayout = (RelativeLayout) itemView.findViewById(R.id.response_layout);
        // Each layout tweak has its own try. A missing view makes findViewById return null, and
        // the call on it throws, so without separate blocks one missing view would skip the tweaks
        // after it.
        try {
            itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The two error views share one try, so if the first is missing the second stays as
        // inflated.
        try {
            itemView.findViewById(R.id.response_error).setVisibility(View.GONE);
            itemView.findViewById(R.id.response_error_img).setVisibility(View.GONE);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void onBindView(@Nullable final History history) {
        // A null entry leaves the views as the previous bind set them.
        if (history == null) return;
        // Without a card or with empty card text the whole response layout is removed, not just
        // the text.
        if (history.card != null && !TextUtils.isEmpty(history.card.text)) {
            boxText.setText(history.card.text);
            responseLayout.setVisibility(View.VISIBLE);
        } else {
            responseLayout.setVisibility(View.GONE);
        }

        if(null != Constant.getPersonalityName()) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }
}
