/*
 * Flattens a ContentBean, an action code and the reasons into one five-column row for
 * "xy_m_adviceFeedback". ContentBean is an immutable holder built by the caller, and report reads
 * it through its three getters.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** Feedback on an answer of the speaker: opened ("1") or sent ("2"), with the answer's id, text, domain and the reasons. */
public class FeedBackReport {

    /**
     * Action codes: "1" when feedback is opened (trigger), "2" when it is sent (finish).
     */
    public static String ACTION_TRIGGER = "1";
    public static String ACTION_FINISH = "2";

    /**
     * contentBean must not be null, because its getters are called directly. Its domain goes into
     * the "from" column, not into a column named domain.
     */
    public static void report(ContentBean contentBean, String action, String reasons) {
        Map<String, String> map = new HashMap<>(5);
        TableUtils.setValue(map, "content_id", contentBean.getId());
        TableUtils.setValue(map, "title", contentBean.getTitle());
        TableUtils.setValue(map, "from", contentBean.getDomain());
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "reasons", reasons);
        SupportWrapper.report("xy_m_adviceFeedback", map);
    }

    /**
     * Immutable triple of an answer's id, title and domain, set once in the constructor.
     */
    public static class ContentBean {
        private final String id;
        private final String title;
        private final String domain;

        public ContentBean(String id, String title, String domain) {
            this.id = id;
            this.title = title;
            this.domain = domain;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDomain() {
            return domain;
        }
    }
}
