/*
 * Shows a discount line and a pay-button label from an XYDiscountInfo, inflating its children from
 * a layout into itself at construction. setValue hides the whole view when given null and fills
 * both text views otherwise.
 */
package com.sdk.orion.lib.history.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYDiscountInfo;
import com.sdk.orion.lib.history.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DiscountPayView extends LinearLayout {
    TextView tvInfo, tvPay;
    public DiscountPayView(Context context) {
        super(context);
        AppMethodBeat.i(63308);
        init();
        AppMethodBeat.o(63308);
    }

    public DiscountPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(63310);
        init();
        AppMethodBeat.o(63310);
    }

    public DiscountPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(63311);
        init();
        AppMethodBeat.o(63311);
    }

    private void init() {
        AppMethodBeat.i(63313);
        // Inflating with this as root attaches the layout's children here, so the lookups below
        // find them through the returned view; both fields are set before setValue can run.
        View mView = inflate(getContext(), R.layout.orion_sdk_history_layout_discount_pay_view, this);
        tvInfo = mView.findViewById(R.id.tv_info);
        tvPay = mView.findViewById(R.id.tv_pay);
        AppMethodBeat.o(63313);
    }

    public void setValue(XYDiscountInfo discountInfo) {
        AppMethodBeat.i(63318);
        // On null the view is gone but its texts are not cleared; a later non-null value
        // overwrites both and shows the view again.
        setVisibility(discountInfo != null ? VISIBLE : GONE);
        if (discountInfo != null) {
            tvInfo.setText(discountInfo.getDiscountsInfo());
            tvPay.setText(discountInfo.getBtnText());
        }
        AppMethodBeat.o(63318);
    }
}
