/*
 * Binds a card with a title, an optional action button and body text, plus the personality avatar.
 * The button passes its link to the host app's jump listener. Callers use create, then initView,
 * then onBindView; onBindView is protected, so only this package or subclasses can call it.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.SpeakerHistory.Card;
import com.sdk.orion.bean.SpeakerHistory.History;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.utils.Constant;

public class OrionHistoryTextButtonVHome {

    private Context mContext;
    private static View cachedView;
    private View itemView;
    private LinearLayout mButtonLayout;
    private TextView mAttrTitle;
    private Button mAttrButton;
    private View mDivider;
    private ImageView mBoxImg;
    private TextView mBoxText;

    protected OrionHistoryTextButtonVHome(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    /**
     * Takes the view that createView cached when there is one, or inflates one, then clears the
     * static so no two holders share a view.
     */
    public static OrionHistoryTextButtonVHome create(ViewGroup parent) {
        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryTextButtonVHome vHome = new OrionHistoryTextButtonVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_history_item_text_button, parent,
                        false);

        return cachedView;
    }

    public void initView() {
        mButtonLayout = (LinearLayout) itemView.findViewById(R.id.layout_button);
        mAttrTitle = itemView.findViewById(R.id.attr_title);
        mAttrButton = itemView.findViewById(R.id.attr_button);
        mDivider = itemView.findViewById(R.id.divider);
        mBoxImg = itemView.findViewById(R.id.box_icon);
        mBoxText = itemView.findViewById(R.id.box_text);
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }

    /**
     * Reads only the first ui entry of the card, and expects the card and that entry to be
     * present.
     */
    protected void onBindView(@Nullable final History history, @Nullable final Card card) {
        mAttrTitle.setText(card.ui.get(0).attr.title);
        // The button row and divider appear together only when the button exists and both its text
        // and its link are non-empty. Otherwise both are removed.
        if(null == card.ui.get(0).attr.button
                || (TextUtils.isEmpty(card.ui.get(0).attr.button.text))
                || (TextUtils.isEmpty(card.ui.get(0).attr.button.link))) {
            mButtonLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        } else {
            mButtonLayout.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mAttrButton.setText(card.ui.get(0).attr.button.text);
            // The listener is replaced on each bind and reads the link from this bind's card when
            // tapped.
            mAttrButton.setOnClickListener(new AbstractOnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    handleClick(card.ui.get(0).attr.button.link);
                }
            });
        }
        // Falls back to the first response entry's ttsContent when the card text is null or empty.
        if(TextUtils.isEmpty(card.text)) {
            mBoxText.setText(history.response.data.get(0).ttsContent);
        } else {
            mBoxText.setText(card.text);
        }
        if(null != Constant.getPersonalityName()) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }

    /**
     * Does nothing when the host app has not registered a jump listener.
     */
    private void handleClick(String mLinkUrl) {
        BaseApp.HostJumpListener jumpListener = BaseApp.getInstance().getHostJumpListener();
        if(jumpListener != null) {
            jumpListener.onClick(mLinkUrl);
        }
    }
}
