package com.sdk.orion.lib.history.bean;

import java.util.List;

/** Feedbacks.json: for each answer domain (and intent), the texts offered as feedback reasons. */
public class OrionFeedbackBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String domain;
        private String intent;
        private List<String> texts;

        public String getDomain() {
            return domain == null ? "" : domain;
        }

        public String getIntent() {
            return intent == null ? "" : intent;
        }

        public List<String> getTexts() {
            return texts;
        }
    }
}
