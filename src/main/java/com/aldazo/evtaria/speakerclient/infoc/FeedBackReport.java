/*
 * Reports advice feedback as event xy_m_adviceFeedback. A ContentBean carries the content's id,
 * title and domain, and report copies them into the content_id, title and from fields along with
 * an action code and a reasons text. The one-argument form sends empty action and reasons.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class FeedBackReport {

    public static String ACTION_TRIGGER = "1";// 触发
    public static String ACTION_FINISH = "2";// 提交

    public static void report(ContentBean contentBean) {
        report(contentBean, "", "");
    }

    /**
     * contentBean must be non-null, as its getters are called directly; values are read at call
     * time, so anything changed through the setters before this call is what gets sent.
     */
    public static void report(ContentBean contentBean, String action, String reasons) {
        Map<String, String> map = new HashMap<>(5);
        map.put("content_id", contentBean.getId());
        map.put("title", contentBean.getTitle());
        map.put("from", contentBean.getDomain());
        map.put("action", action);
        map.put("reasons", reasons);
        XySupportWrapper.report("xy_m_adviceFeedback", map);
    }

    public static class ContentBean {
        private String id;
        private String title;
        private String domain;

        public ContentBean(String id, String title, String domain) {
            this.id = id;
            this.title = title;
            this.domain = domain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
