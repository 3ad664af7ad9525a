/*
 * Holds a list of DetailsBean entries, each describing one market command with text, domain,
 * intent, a collect flag, an id and two integer timestamps. The list is stored and returned by
 * reference without copying, so edits made through getDetails change this object's state. It is
 * null until setDetails runs.
 */
package com.sdk.orion.bean;

import java.util.List;

public class CommandMarketListBean {

    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Static nested type that can be created on its own. It defines no equals or hashCode, so list
     * lookups compare entries by identity.
     */
    public static class DetailsBean {

        private String command_text;
        /**
         * create_ts and update_ts are 32-bit ints, so they cannot hold values above
         * Integer.MAX_VALUE. Both stay 0 until set.
         */
        private int create_ts;
        private String domain;
        private String intent;
        private boolean is_collect;
        private int market_command_id;
        private String text;
        private int update_ts;

        public String getCommand_text() {
            return command_text;
        }

        public int getCreate_ts() {
            return create_ts;
        }

        public String getDomain() {
            return domain;
        }

        public String getIntent() {
            return intent;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public int getMarket_command_id() {
            return market_command_id;
        }

        public String getText() {
            return text;
        }

        public int getUpdate_ts() {
            return update_ts;
        }

        public void setCommand_text(String command_text) {
            this.command_text = command_text;
        }

        public void setCreate_ts(int create_ts) {
            this.create_ts = create_ts;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public void setMarket_command_id(int market_command_id) {
            this.market_command_id = market_command_id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUpdate_ts(int update_ts) {
            this.update_ts = update_ts;
        }
    }
}
