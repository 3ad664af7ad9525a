package com.sdk.orion.ui.baselibrary.infoc.record;

import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;

/** The order detail page shown: where it was opened from, the order number and its amount. */
public class PayDetailReport {

    public static void pageViewReport(String source, String orderNo, String amount) {
        PageViewReport.report("order_detail", source, "order", orderNo, amount);
    }
}
