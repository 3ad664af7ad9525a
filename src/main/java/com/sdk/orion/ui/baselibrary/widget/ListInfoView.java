/*
 * Shows a single status strip for one device state (Wi-Fi off, child mode, microphone muted,
 * Bluetooth on) or a device-upgrade hint, and changes its content each time setMode is called.
 * Every constructor inflates the layout once. setMode then finds the child views and, for the
 * chosen mode, switches between the status row and the upgrade row and sets icon, text, colors and
 * click handlers. The handlers read the listener fields only when clicked, so listeners can be
 * registered before or after setMode.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.Map;

public class ListInfoView extends FrameLayout {

    /**
     * 无任何特殊状态
     */
    public static final int TYPE_NONE = 0;

    /**
     * wifi断开状态
     */
    public static final int TYPE_WIFI_CLOSE = 1;

    /**
     * 蓝牙打开状态
     */
    public static final int TYPE_BLUETOOTH_OPEN = 1 << 8;

    /**
     * 儿童模式开启状态
     */
    public static final int TYPE_CHILD_MODE = 12;

    /**
     * 麦克风静音状态
     */
    public static final int TYPE_MIC_CLOSE = 1 << 4;

    /**
     * 设备升级状态
     */
    public static final int TYPE_UPUPGRADE_SHOW = 10;
    /**
     * 设备升级未连网升级提醒状态
     */
    public static final int TYPE_UPUPGRADE_OFFLINE = 11;


    /**
     * Called by the Wi-Fi link, microphone link and upgrade-hint click handlers; when null, those
     * clicks do nothing.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Called only by the upgrade close icon; when null, tapping it does nothing.
     */
    private View.OnClickListener mCloseCliskListener;
    /**
     * Last value passed to setMode, returned by getMode even when no case matched it.
     */
    private int mode;

    public ListInfoView(Context context) {
        super(context);
        initView(context);
    }

    public ListInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListInfoView(Context context,
                        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // setMode can find them with findViewById on itself.
        layoutInflater.inflate(R.layout.orion_sdk_layout_list_info_view, this, true);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Without a map, the upgrade hint keeps whatever text an earlier call gave it.
     */
    public void setMode(int mode) {
        setMode(mode, null);
    }

    /**
     * Also affects handlers already installed, because they read the field at click time.
     */
    public void setTextClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * 用于设备升级业务点击关闭按钮设置
     */
    public void setCloseClickListener(View.OnClickListener closeCliskListener) {
        mCloseCliskListener = closeCliskListener;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public void setMode(int mode, Map map) {
        this.mode = mode;

        // Views are looked up again on each call rather than cached, so every id here must exist
        // in the inflated layout.
        ImageView listImageView = findViewById(R.id.list_info_image);
        ImageView upgradeCloseImageView = findViewById(R.id.iv_upgrade_close);
        TextView listInfoTextView = findViewById(R.id.list_info_text);
        TextView listInfoTextClickView = findViewById(R.id.list_info_text_click);
        TextView upgradeHintTextView = findViewById(R.id.tv_upgrade_hint);
        LinearLayout layoutStatus = findViewById(R.id.layout_status);
        RelativeLayout layoutUpgrade = findViewById(R.id.layout_upgrade);


        // Modes are matched as exact values, not as bit flags, so a combination such as
        // TYPE_WIFI_CLOSE | TYPE_MIC_CLOSE (1 | 16 = 17) falls to the default branch.
        switch (mode) {
            case TYPE_WIFI_CLOSE:
                // Each status mode makes this whole view visible, shows the status row and hides
                // the upgrade row.
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);

                listImageView.setImageResource(R.drawable.orion_sdk_ic_home_status_wifi);
                listInfoTextView.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_list_info_wifi_close));
                listInfoTextView.setTextColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_wifi_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_wifi_background_color));

                // The label is wrapped in <u> tags and passed through Html.fromHtml so it renders
                // underlined.
                listInfoTextClickView.setText(Html.fromHtml("<u>" + getResources().getString(R.string.orion_sdk_list_info_wifi_close_config) + "</u>"));
                listInfoTextClickView.setVisibility(VISIBLE);
                listInfoTextClickView.setTextColor(Color.parseColor("#FFFFFF"));
                // A new wrapper is set on every call, replacing the one left by an earlier mode.
                listInfoTextClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null)
                            mOnClickListener.onClick(v);
                    }
                });
                break;
            case TYPE_CHILD_MODE:
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);

                listImageView.setImageResource(R.drawable.orion_sdk_ic_home_status_child);
                listInfoTextView.setText(R.string.orion_sdk_list_info_child_mode_open);
                listInfoTextView.setTextColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_child_mode_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_child_mode_background_color));

                // Hides a link left visible by an earlier Wi-Fi or microphone mode.
                listInfoTextClickView.setVisibility(GONE);
                break;
            case TYPE_MIC_CLOSE:
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);

                listImageView.setImageResource(R.drawable.orion_sdk_ic_home_status_mute);
                listInfoTextView.setText(R.string.orion_sdk_list_info_mic_close);
                listInfoTextView.setTextColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_mic_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_mic_background_color));
                // In Yami or TD speaker modes the message gets a trailing full-width comma before
                // the link. The text was just reset from the resource, so repeated calls do not
                // stack commas.
                if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                    listInfoTextView.setText(String.format("%s，", listInfoTextView.getText()));
                }
                // In other speaker modes the link is hidden, but its text and handler are still
                // set.
                listInfoTextClickView.setVisibility(OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() ? VISIBLE : GONE);
                listInfoTextClickView.setText(Html.fromHtml("<u>" + getResources().getString(R.string.orion_sdk_list_info_mic_close_config) + "</u>"));
                listInfoTextClickView.setTextColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_mic_text_color));
                listInfoTextClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null)
                            mOnClickListener.onClick(v);
                    }
                });
                break;
            case TYPE_BLUETOOTH_OPEN:
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);
                listImageView.setImageResource(R.drawable.orion_sdk_ic_home_status_bluetooth);
                listInfoTextView.setText(R.string.orion_sdk_list_info_bluetooth_open);
                listInfoTextView.setTextColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_bluetooth_text_color));
                setBackgroundColor(AttrUtils.getColorAttr(getContext(),
                        R.attr.orion_sdk_list_info_bluetooth_background_color));

                listInfoTextClickView.setVisibility(GONE);
                break;

            case TYPE_UPUPGRADE_SHOW:
                // This branch swaps the rows without calling setVisibility on this view, so the
                // view keeps the visibility it already had.
                layoutStatus.setVisibility(GONE);
                layoutUpgrade.setVisibility(VISIBLE);
                // A non-null map must hold a non-null "content" entry, and that entry's toString()
                // becomes the hint text.
                if (null != map) {
                    upgradeHintTextView.setText(map.get("content").toString());
                }
                // The hint shares the status-link listener, so the listener has to use the clicked
                // view passed to it to tell the two apart.
                upgradeHintTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null)
                            mOnClickListener.onClick(v);
                    }
                });
                //点击关闭按钮主动关闭设备升级提示
                upgradeCloseImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCloseCliskListener != null)
                            mCloseCliskListener.onClick(v);
                    }
                });
                break;
            // Covers TYPE_NONE, TYPE_UPUPGRADE_OFFLINE and any unlisted value. Both rows are
            // hidden, but this view keeps its visibility and background from before.
            default:
                layoutStatus.setVisibility(View.GONE);
                layoutUpgrade.setVisibility(GONE);
                break;
        }
    }
}
