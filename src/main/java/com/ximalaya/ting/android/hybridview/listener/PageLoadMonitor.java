/*
 * Times one page load and reports the duration along with component and page identifiers through
 * HybridReporter. startLoad, or the constructor, stamps the start time, and setPage and
 * setDirectLoad fill in what to report. onPageLoadSuccess stamps the end time, reports unless
 * reporting is disabled, and resets both times to -1. A new start must be stamped before the next
 * success, or report sees a non-positive start and sends nothing.
 */
package com.ximalaya.ting.android.hybridview.listener;

import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.HybridManager2;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.hybridview.report.HybridReporter;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class PageLoadMonitor {
    private String pageId;
    private Component component;
    private long startTime;
    private long endTime;
    private boolean directLoad;

    public PageLoadMonitor() {
        AppMethodBeat.i(40897);
        startTime = System.currentTimeMillis();
        directLoad = true;
        AppMethodBeat.o(40897);
    }

    private void report() {
        AppMethodBeat.i(40898);
        // Nothing is reported without a component or a page id, or unless both timestamps are
        // positive.
        if (component == null && TextUtils.isEmpty(pageId)) {
            AppMethodBeat.o(40898);
            return;
        }
        if (startTime <= 0 || endTime <= 0) {
            AppMethodBeat.o(40898);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (component != null) {
            map.put("compid", component.getCompId());
            map.put("compv", component.getVersion());
        }
        map.put("pageid", pageId);
        // directload stays true unless setDirectLoad(false) was called after the last start or
        // reset.
        map.put("directload", directLoad);
        map.put("jsv", HybridManager2.getVersion());
        // A start of 1000 and an end of 1350 give a runloop of 350 ms.
        map.put("runloop", endTime - startTime);
        // The report is keyed by pageId, which can be null when only a component was set.
        HybridReporter.getInstance().report(pageId, map);

        AppMethodBeat.o(40898);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void startLoad() {
        AppMethodBeat.i(40901);
        this.startTime = System.currentTimeMillis();
        this.endTime = -1L;
        this.directLoad = true;
        AppMethodBeat.o(40901);
    }

    public void setDirectLoad(boolean directLoad) {
        this.directLoad = directLoad;
    }

    public void setPage(Component component, String pageId) {
        AppMethodBeat.i(40899);
        // When both values are missing the call is ignored, so the earlier component and page id
        // remain.
        if (component == null && TextUtils.isEmpty(pageId)) {
            AppMethodBeat.o(40899);
            return;
        }
        this.component = component;
        this.pageId = pageId;
        AppMethodBeat.o(40899);
    }

    public void onPageLoadSuccess() {
        AppMethodBeat.i(40900);
        endTime = System.currentTimeMillis();

        HybridLog.log("comp_monitor", "page load success");

        if (!HybridConfig.isReportDisabled()) {
            report();
        }

        // With the start reset to -1, a repeated success without startLoad or setStartTime skips
        // the report.
        this.startTime = -1L;
        this.endTime = -1L;
        this.directLoad = true;
        AppMethodBeat.o(40900);
    }
}
