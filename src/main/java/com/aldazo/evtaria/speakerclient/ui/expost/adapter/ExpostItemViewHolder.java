/*
 * Shows one ExpostItem per list row. create inflates the row layout, initView caches its five
 * child views, and onBindView fills them. The views get the name, a label mapped from the status
 * code, the info text, date and time, and an icon mapped from the cpCode value. Both mappings fall
 * back to a default for null or unrecognised codes: a generic icon or an empty label.
 */
package com.aldazo.evtaria.speakerclient.ui.expost.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.expost.ExpostItem;
import com.aldazo.evtaria.speakerclient.ui.base.BaseViewHolder;
import com.aldazo.evtaria.speakerclient.ui.expost.mvp.ExpostContract;
import com.aldazo.evtaria.speakerclient.ui.skill.widget.ExpandTextView;

public class ExpostItemViewHolder extends BaseViewHolder<ExpostItem, ExpostContract.AbstractPresenter> {
    private ImageView mExpostView;
    private TextView mExpostName;
    private TextView mExpostStatus;
    private ExpandTextView mExpostDetails;
    private TextView mExpostTime;

    protected ExpostItemViewHolder(View itemView) {
        super(itemView);
    }

    public static ExpostItemViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is still
        // passed so the row layout's own size parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expost_item, parent, false);
        return new ExpostItemViewHolder(itemView);
    }

    @Override
    public void initView() {
        mExpostView = itemView.findViewById(R.id.iv_expost_icon);
        mExpostName = itemView.findViewById(R.id.text_expost_name);
        mExpostStatus = itemView.findViewById(R.id.text_expost_status);
        mExpostDetails = itemView.findViewById(R.id.tv_expost_detail);
        mExpostTime = itemView.findViewById(R.id.tv_expost_time);
    }

    @Override
    public void onBindView(@Nullable ExpostItem expostItem) {
        // A null item binds nothing, so the row keeps whatever the previous bind put in its views.
        if (expostItem != null) {
            String expostName = expostItem.getCompany();
            mExpostName.setText(expostName);
            String status;
            // The status text follows the name, so a dash separates them only when a name is
            // shown. For example, a name with code SIGN gives "-" plus that code's label, while a
            // name with an unknown code gives a bare "-".
            if (!TextUtils.isEmpty(expostName)) {
                status = "-" + getStatusByCode(expostItem.getStatus());
            } else {
                status = getStatusByCode(expostItem.getStatus());
            }
            mExpostStatus.setText(status);
            mExpostDetails.setText(expostItem.getInfo());
            // This is plain string concatenation, so a null date or time appears as the text
            // "null".
            mExpostTime.setText(expostItem.getDate() + " " + expostItem.getTime());
            int iconId = getIconByCpcode(expostItem.getCpCode());
            if (iconId >= 0) {
                mExpostView.setImageResource(iconId);
            }
        }
    }

    /**
     * Starts from the generic default icon, so null, empty and unmatched codes all return it. The
     * null check is needed because switching on a null String throws NullPointerException.
     */
    private int getIconByCpcode(String cpCode) {
        int icon = R.drawable.ic_baoguo;
        switch (cpCode == null ? "" : cpCode) {
            case "ZTO":
                icon = R.drawable.ic_zhongtong;
                break;
            case "YTO":
                icon = R.drawable.ic_yauntong;
                break;
            case "STO":
                icon = R.drawable.ic_shentong;
                break;
            case "UAPEX":
                icon = R.drawable.ic_quanyi;
                break;
            case "ZJS":
                icon = R.drawable.ic_zhaijibian;
                break;
            case "SF":
                icon = R.drawable.ic_shunfeng;
                break;
            case "ANE56":
                icon = R.drawable.ic_anneng;
                break;
            case "BJCS":
                icon = R.drawable.ic_kuaidi100;
                break;
            case "DBKD":
                icon = R.drawable.ic_debang;
                break;
            case "QFKD":
                icon = R.drawable.ic_quanfeng;
                break;
            case "XFWL":
                icon = R.drawable.ic_xinfeng;
                break;
            case "CNEX":
                icon = R.drawable.ic_jiaji;
                break;
            case "GZFY":
                icon = R.drawable.ic_fanyu;
                break;
            case "ZTKY":
                icon = R.drawable.ic_zhongtie;
                break;
            case "YUNDA":
                icon = R.drawable.ic_yundao;
                break;
            // These two codes share one icon, as do EMS and EYB below.
            case "POST":
            case "POSTB":
                icon = R.drawable.ic_zhongguoyouzheng;
                break;
            case "RFD":
                icon = R.drawable.ic_rufengda;
                break;
            case "HTKY":
                icon = R.drawable.ic_baishi;
                break;
            case "EMS":
            case "EYB":
                icon = R.drawable.ic_ems;
                break;
            case "LB":
                icon = R.drawable.ic_longbang;
                break;
            case "XB":
                icon = R.drawable.ic_xinbang;
                break;
            case "SURE":
                icon = R.drawable.ic_suer;
                break;
            case "XLOBO":
                icon = R.drawable.ic_beihaiguoji;
                break;
        }
        return icon;
    }

    /**
     * Maps a status code to a fixed label. Null and unknown codes give an empty string, which
     * onBindView still shows, with the dash prefix when a name is present.
     */
    private String getStatusByCode(String statusCode) {
        String status = "";
        switch (statusCode == null ? "" : statusCode) {
            case "CONSIGN":
                status = "待揽收";
                break;
            case "ACCEPT":
                status = "已揽件";
                break;
            case "LH_HO":
                status = "干线运输中";
                break;
            case "CC_HO":
                status = "清关中";
                break;
            case "TRANSPORT":
                status = "运输中";
                break;
            case "DELIVERING":
                status = "派送中";
                break;
            case "FAILED":
                status = "包裹异常";
                break;
            case "REJECT":
                status = "拒签";
                break;
            case "AGENT_SIGN":
                status = "待提货";
                break;
            case "SIGN":
                status = "已签收";
                break;
        }
        return status;
    }
}
