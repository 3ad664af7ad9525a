/*
 * VIP step of the guide. inflateLayout looks up the avatar, name, five icons, message text and the
 * two buttons; onViewReady then wires the buttons. Next and skip both lead to the music page, and
 * this class stores no choice in the controller.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;

public class GuideVipPage extends BaseSubGuidePage {
    private ImageView avatarView;
    private TextView nameText;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private ImageView icon5;
    private TextView vipMsgText;
    private TextView nextButton;
    private TextView skipButton;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_vip;
    }

    public GuideVipPage(Context context) {
        super(context);
    }


    /**
     * Needs nextButton and skipButton already found by inflateLayout, or these calls fail on null.
     */
    private void setClickListeners() {
        nextButton.setOnClickListener(view -> router.showPage(PageId.PAGE_MUSIC));
        skipButton.setOnClickListener(view -> router.showPage(PageId.PAGE_MUSIC));
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setClickListeners();
    }

    @Override
    public void inflateLayout() {
        // The base class inflates first, so the findViewById lookups below can find the views in
        // this page's layout.
        super.inflateLayout();
        vipMsgText = findViewById(R.id.tv_vip_msg);
        nameText = findViewById(R.id.tv_name);
        nextButton = findViewById(R.id.next);
        skipButton = findViewById(R.id.tv_skip);
        avatarView = findViewById(R.id.iv_avatar);
        icon1 = findViewById(R.id.iv_01);
        icon2 = findViewById(R.id.iv_02);
        icon3 = findViewById(R.id.iv_03);
        icon4 = findViewById(R.id.iv_04);
        icon5 = findViewById(R.id.iv_05);
    }
}
