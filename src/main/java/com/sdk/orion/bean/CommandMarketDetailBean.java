/*
 * Carries a result flag, a message and one nested DetailBean that describes a single market
 * command. DetailBean holds text fields, two flags and an integer id. Both the outer and nested
 * objects are plain mutable holders with no validation, so getDetail returns null until setDetail
 * has run and callers must check for that. Getters return the stored references directly.
 */
package com.sdk.orion.bean;

public class CommandMarketDetailBean {

    private DetailBean detail;
    private String msg;
    /**
     * res defaults to false, so an object that was never populated reads as an unsuccessful
     * result.
     */
    private boolean res;

    public DetailBean getDetail() {
        return detail;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isRes() {
        return res;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes(boolean res) {
        this.res = res;
    }

    /**
     * Static nested class, so it can be created without an outer instance. Its booleans default to
     * false and market_command_id to 0 until set, so a caller cannot tell an unset value from a
     * real false or zero.
     */
    public static class DetailBean {

        private String command_text;
        private String intent;
        private String domain;
        private String display_info;
        private String text;
        private boolean is_example;
        private boolean is_collect;
        private int market_command_id;

        public String getDisplay_info() {
            return display_info;
        }
        public void setDisplay_info(String display_info) {
            this.display_info = display_info;
        }
        public String getCommand_text() {
            return command_text;
        }

        public String getIntent() {
            return intent;
        }

        public String getDomain() {
            return domain;
        }

        public String getText() {
            return text;
        }

        public boolean isIs_example() {
            return is_example;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public int getMarket_command_id() {
            return market_command_id;
        }

        public void setCommand_text(String command_text) {
            this.command_text = command_text;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setIs_example(boolean is_example) {
            this.is_example = is_example;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public void setMarket_command_id(int market_command_id) {
            this.market_command_id = market_command_id;
        }
    }
}
