/*
 * Fills one shipment row from an item. create inflates the row layout, initView caches its five
 * child views, and onBindView writes company, status, details, date and time, and a company-code
 * icon. Status text and icon come from two tables keyed by exact code strings; unknown codes give
 * an empty status and the default icon orion_sdk_ic_baoguo. initView must run before any bind,
 * since binding uses the cached views unchecked.
 */
package com.sdk.orion.lib.expost.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.widget.ExpandTextView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionExpostItemViewHolder extends BaseViewHolder {

    /**
     * Child views of the row; they stay null until initView runs, and onBindView uses them without
     * null checks.
     */
    private ImageView mExpostIv;
    private TextView mExpostNameTv;
    private TextView mExpostStatusTv;
    private ExpandTextView mExpostDetails;
    private TextView mExpostTimeTv;

    protected OrionExpostItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(68527);
        // Each id must exist in the layout inflated by create, or findViewById returns null and
        // the next bind fails on that field.
        mExpostIv = itemView.findViewById(R.id.iv_expost_icon);
        mExpostNameTv = itemView.findViewById(R.id.text_expost_name);
        mExpostStatusTv = itemView.findViewById(R.id.text_expost_status);
        mExpostDetails = itemView.findViewById(R.id.tv_expost_detail);
        mExpostTimeTv = itemView.findViewById(R.id.tv_expost_time);
        AppMethodBeat.o(68527);
    }

    public static OrionExpostItemViewHolder create(ViewGroup parent) {
        AppMethodBeat.i(68523);
        // Inflates with the parent so its layout params apply, but attachToRoot is false because
        // the list adds the row itself.
        OrionExpostItemViewHolder holder = new OrionExpostItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orion_sdk_item_expost_item, parent, false));
        AppMethodBeat.o(68523);
        return holder;
    }

    @Override
    public void onBindView(@Nullable Object data) {
        AppMethodBeat.i(68563);
        // The cast picks the typed overload below. Null passes the cast and is skipped there, but
        // any other type throws ClassCastException.
        onBindView((OrionExpostItem) data);
        AppMethodBeat.o(68563);
    }

    public void onBindView(@Nullable OrionExpostItem data) {
        AppMethodBeat.i(68536);
        // A null item returns before touching the views, so a reused row keeps whatever it showed
        // last.
        if (data == null) {
            AppMethodBeat.o(68536);
            return;
        }
        String company = data.getCompany();
        mExpostNameTv.setText(company);
        String status;
        // The dash is added only when a company name exists. With a name and an unknown status
        // code, the status text is just "-".
        if (!TextUtils.isEmpty(company)) {
            status = "-" + getStatusByCode(data.getStatus());
        } else {
            status = getStatusByCode(data.getStatus());
        }
        mExpostStatusTv.setText(status);
        mExpostDetails.setText(data.getInfo());
        // String concatenation turns a null date or time into the text "null", e.g. a null date
        // with time "10:00" shows "null 10:00".
        mExpostTimeTv.setText(data.getDate() + " " + data.getTime());
        // getIconByCpcode returns a drawable id on every path, including the default for unknown
        // codes, so the image is replaced on each bind.
        int iconResId = getIconByCpcode(data.getCpCode());
        if (iconResId >= 0) {
            mExpostIv.setImageResource(iconResId);
        }
        AppMethodBeat.o(68536);
    }

    /**
     * 快递公司编号 -> 物流图片，未知编号使用默认包裹图标
     */
    private int getIconByCpcode(String cpcode) {
        AppMethodBeat.i(68554);
        // A null cpcode is switched as "", because a switch on a null String throws
        // NullPointerException, so it gets the default icon.
        // Matching is exact and case-sensitive. POST and POSTB share one icon, and EMS and EYB
        // share another.
        switch (cpcode == null ? "" : cpcode) {
            // When adding a case, call AppMethodBeat.o with the same id as the i call above before
            // returning, as each existing path does.
            case "ZTO":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_zhongtong;
            case "DBKD":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_debang;
            case "BJCS":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_kuaidi100;
            case "YTO":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_yauntong;
            case "HTKY":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_baishi;
            case "XFWL":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_xinfeng;
            case "STO":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_shentong;
            case "GZFY":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_fanyu;
            case "YUNDA":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_yundao;
            case "XB":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_xinbang;
            case "POST":
            case "POSTB":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_zhongguoyouzheng;
            case "SURE":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_suer;
            case "LB":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_longbang;
            case "XLOBO":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_beihaiguoji;
            case "ZJS":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_zhaijibian;
            case "CNEX":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_jiaji;
            case "RFD":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_rufengda;
            case "EMS":
            case "EYB":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_ems;
            case "SF":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_shunfeng;
            case "ANE56":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_anneng;
            case "QFKD":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_quanfeng;
            case "UAPEX":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_quanyi;
            case "ZTKY":
                AppMethodBeat.o(68554);
                return R.drawable.orion_sdk_ic_zhongtie;
        }
        // Reached by any code that no case matched, e.g. "SFX" or "sf", giving the default icon.
        AppMethodBeat.o(68554);
        return R.drawable.orion_sdk_ic_baoguo;
    }

    /**
     * 物流状态
     */
    private String getStatusByCode(String code) {
        AppMethodBeat.i(68560);
        // This empty string is the return value whenever no case assigns one; onBindView then
        // shows it either alone or as a bare dash.
        String status = "";
        // A null code is switched as "", for the same switch reason. Any code not listed, including a
        // listed one in different letter case, returns the empty string.
        switch (code == null ? "" : code) {
            // The ten codes map in order to status strings 1 to 10, e.g. DELIVERING reads
            // orion_sdk_status_6. Each string is resolved through the application context from
            // BaseApp, not the row's own context.
            case "CONSIGN":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_1);
                break;
            case "ACCEPT":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_2);
                break;
            case "LH_HO":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_3);
                break;
            case "CC_HO":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_4);
                break;
            case "TRANSPORT":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_5);
                break;
            case "DELIVERING":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_6);
                break;
            case "FAILED":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_7);
                break;
            case "REJECT":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_8);
                break;
            case "AGENT_SIGN":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_9);
                break;
            case "SIGN":
                status = BaseApp.getAppContext().getString(R.string.orion_sdk_status_10);
                break;
            default:
                break;
        }
        AppMethodBeat.o(68560);
        return status;
    }
}
