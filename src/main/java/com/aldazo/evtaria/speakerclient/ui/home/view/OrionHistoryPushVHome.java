/*
 * Binds a pushed history entry as an image with text and an optional timestamp, and handles taps
 * on the image. A tap goes to an in-app page when the card's link is an app URL, and otherwise to
 * the host app's jump listener. As with the other holders, callers get an instance from create,
 * then call initView, then onBindView for each entry. Binding also sends a display report, and a
 * tap sends a click report when the data has a link.
 */
package com.aldazo.evtaria.speakerclient.ui.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.utils.JumpUtil;
import com.sdk.orion.bean.SpeakerHistory.Card;
import com.sdk.orion.bean.SpeakerHistory.History;
import com.sdk.orion.bean.SpeakerHistory.ResponseData;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.CompareVersionUtils;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.infoc.EduUserReport;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class OrionHistoryPushVHome {
    private Context mContext;
    private static View cachedView;
    private View itemView;

    /**
     * The formatter uses the device's default locale and time zone, and one is created per
     * instance.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private ImageView image;
    private TextView text;
    private TextView time;
    private ImageView mAutoScaleIv;
    private ImageView mBoxImg;
    private static final String EDU = "edu";

    /**
     * Unlike the other holders, this one takes no font. Each instance keeps its own itemView.
     */
    protected OrionHistoryPushVHome(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    public static OrionHistoryPushVHome create(ViewGroup parent) {

        if (cachedView == null) {
            cachedView = createView(parent);
        }
        OrionHistoryPushVHome vHome = new OrionHistoryPushVHome(cachedView);
        cachedView = null;
        return vHome;
    }

    public static View createView(ViewGroup parent) {
        cachedView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.orion_sdk_history_item_image, parent,
                            false);

            return cachedView;

    }

    public void initView() {

        image = (ImageView) itemView.findViewById(R.id.image);
        text = (TextView) itemView.findViewById(R.id.box_text);
        time = (TextView) itemView.findViewById(R.id.user_voice_time);
        mAutoScaleIv = (ImageView) itemView.findViewById(R.id.iv_autoscale);
        mBoxImg = (ImageView) itemView.findViewById(R.id.box_icon);
        itemView.findViewById(R.id.response_text_layout).setBackgroundResource(com.aldazo.evtaria.speakerclient.R.color.transparent);
        itemView.findViewById(com.aldazo.evtaria.speakerclient.R.id.history_item_user_voice_id).setVisibility(View.GONE);
    }



    public void onBindView(@Nullable final History history) {
        // These resets run before the early returns, so skipped entries still show the image view
        // and hide the autoscale view.
        image.setVisibility(View.VISIBLE);
        mAutoScaleIv.setVisibility(View.GONE);
        // Returns when the response, its data list or the list's contents are missing. Only the
        // first data entry is ever used.
        if (null == history.response || null == history.response.data || history.response.data.size() == 0) {
            return;
        }
        // An entry whose report type is "edu" binds only when
        // CompareVersionUtils.compareCurrentVersion accepts its minAndroidVersion. Other entries
        // skip this check.
        if (EDU.equals(history.response.data.get(0).biReportType) && !CompareVersionUtils.compareCurrentVersion(history.response.data.get(0).minAndroidVersion)) {
            return;
        }
        // The display report of type "1" is sent on every bind that gets past the checks, rebinds
        // included.
        EduUserReport.report("1", String.valueOf(System.currentTimeMillis()),
                history.historyId);
        final ResponseData data = history.response.data.get(0);
        // A createDt of zero means there is no time, and the label is removed.
        if (history.createDt != 0) {
            // createDt is in seconds and is multiplied by 1000, because DateFormat.format expects
            // milliseconds.
            String timeString = mSdf.format(history.createDt * 1000);
            time.setText(timeString);
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }

        // Uses the response text, or the first entry's ttsContent when that text is empty.
        if (history.response.text.isEmpty()) {
            text.setText(history.response.data.get(0).ttsContent);
        } else {
            text.setText(history.response.text);
        }

        ImageLoader.pushImage(data.imageUrl, image);
        image.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //如果图片做了跳转则跳转(appUrl 小雅跳转应用内页面)
                boolean blockClick = isClickBlock(history);
                // When isClickBlock has already gone to an in-app page, the host listener is not
                // called, so a tap never goes to both places.
                if (!blockClick) {
                    // 未阻塞点击，正常跳转
                    handleClick(data);
                }
                // The click report of type "2" depends only on data.linkUrl, whichever route
                // handled the tap.
                if (!TextUtils.isEmpty(data.linkUrl)) {
                    //有跳转操作记录点击
                    EduUserReport.report("2", String.valueOf(System.currentTimeMillis()),
                            history.historyId);
                }
            }
        });
        if (null != Constant.getPersonalityName()) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy).into(mBoxImg);
        }
    }

    /**
     * Does nothing when the host app has not registered a jump listener.
     */
    private void handleClick(ResponseData data) {
        BaseApp.HostJumpListener jumpListener = BaseApp.getInstance().getHostJumpListener();
        if (jumpListener != null) {
            jumpListener.onClick(data.linkUrl);
        }
    }

    /**
     * Returns true only when the card exists, its first ui entry has a non-empty link, and
     * JumpUtil.isAppUrl accepts that link. In that case it also performs the jump, so the check
     * has a side effect. It reads the card's link, while handleClick uses data.linkUrl.
     */
    private boolean isClickBlock(History history) {

        Card card = history.card;
        if (null != card) {
            String mLinkUrl = card.ui.get(0).attr.link;
            if (!TextUtils.isEmpty(mLinkUrl)) {
                if (JumpUtil.isAppUrl(mLinkUrl)) {
                    // 内部跳转
                    JumpUtil.goToWhere(mLinkUrl);
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return false;
    }
}
