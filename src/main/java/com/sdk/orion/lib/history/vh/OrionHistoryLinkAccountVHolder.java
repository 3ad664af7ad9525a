/*
 * Inflates the account-linking history card and looks up its child views once in initView. On bind
 * it does nothing when either the history entry or its card data is null; otherwise it only hides
 * the subtitle.
 */
package com.sdk.orion.lib.history.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;

public class OrionHistoryLinkAccountVHolder extends OrionHistoryBaseCardVHolder {
    private static final String CODE = "code";
    private static final String SUCCESS_CODE = "200";
    private static final String YES = "YES";
    private static final String NO = "NO";

    private static final String AVAILABLE = "AVAILABLE";
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";

    private TextView mSubTitle;
    private TextView mAttrTitle;
    private ImageView mAttrImage;
    private ImageView mIvLogged;
    private Button mLoginBtn;
    private ImageView mBoxImg;
    private RelativeLayout mLayoutLoginBtn;

    private String mAccessToken;
    private String mUClientId;
    private String mAndroidId;
    public static final int VH_LOGGED = 1;
    public static final String PLATFORM_ID_XMLY = "orion.ovs.rsplatform.0559260848";
    public static final String PLATFORM_ID_QQ = "orion.ovs.rsplatform.8140088984";

    /**
     * The parent is passed with attachToRoot false, so the layout's root gets the parent's layout
     * params without being attached to the parent yet.
     */
    public static OrionHistoryLinkAccountVHolder create(ViewGroup parent) {
        return new OrionHistoryLinkAccountVHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_history_item_link_account, parent, false));
    }

    protected OrionHistoryLinkAccountVHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        // The base card's views are set up first, then this layout's children are looked up;
        // onBindView relies on mSubTitle having been found here.
        super.initView();
        mAttrImage = itemView.findViewById(R.id.attr_image);
        mIvLogged = itemView.findViewById(R.id.iv_logged);
        mAttrTitle = itemView.findViewById(R.id.attr_title);
        mSubTitle = itemView.findViewById(R.id.attr_sub_title);
        mLoginBtn = itemView.findViewById(R.id.login_now_btn);
        mLayoutLoginBtn = itemView.findViewById(R.id.rl_login);
        mBoxImg = itemView.findViewById(R.id.box_icon);
    }

    @Override
    protected void onBindView(@Nullable XYSpeakerHistory.ListBean item, @Nullable XYSpeakerHistory.ListBean.ResponseBean.CardBean cardInfo) {
        // A missing entry or card returns before any view is touched, so the subtitle keeps
        // whatever visibility it had from an earlier bind.
        if (item == null || cardInfo == null) {
            return;
        }

        // The subtitle is hidden on every successful bind, whatever the card contains.
        mSubTitle.setVisibility(View.GONE);
    }

}
