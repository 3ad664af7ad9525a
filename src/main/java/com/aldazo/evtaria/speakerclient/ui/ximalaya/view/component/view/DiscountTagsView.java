/*
 * Shows a single discount description for a DiscountInfo and hides the whole view when there is no
 * discount. setValue is its only input, and the type label is hidden on every non-null value.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.DiscountInfo;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DiscountTagsView extends LinearLayout implements ViewCallback<DiscountInfo> {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public DiscountTagsView(Context context) {
        super(context);
        AppMethodBeat.i(125012);
        initView();
        AppMethodBeat.o(125012);
    }

    public DiscountTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125013);
        initView();
        AppMethodBeat.o(125013);
    }

    public DiscountTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(125014);
        initView();
        AppMethodBeat.o(125014);
    }

    /**
     * Inflates the tag layout into this view and binds tvType and tvDesc. setValue relies on both
     * of them being bound.
     */
    private void initView() {
        AppMethodBeat.i(125015);
        LinearLayout inflate = (LinearLayout) LinearLayout.inflate(getContext(), R.layout.layout_discount_tags_view, this);
        ButterKnife.bind(this, inflate);
        AppMethodBeat.o(125015);
    }

    public void setValue(DiscountInfo discountInfo) {
        AppMethodBeat.i(125017);
        // A null DiscountInfo hides the whole view and touches neither child, so the children keep
        // their last state until the next non-null value arrives.
        setVisibility(discountInfo == null ? GONE : VISIBLE);
        if(discountInfo != null) {
            tvType.setVisibility(GONE);

            String discountDesc = discountInfo.getDiscountsDescText();
            // The text is set even when it is empty. An empty description therefore leaves tvDesc
            // hidden with empty text rather than stale text.
            tvDesc.setVisibility(TextUtils.isEmpty(discountDesc) ? GONE : VISIBLE);
            tvDesc.setText(discountDesc);
        }
        AppMethodBeat.o(125017);
    }
}
