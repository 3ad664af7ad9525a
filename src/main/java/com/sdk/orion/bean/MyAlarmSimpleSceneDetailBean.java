/*
 * Models a scene as a title plus a list of StepsBean entries. Each step carries a description, a
 * domain, group, id, seq and step_type ints, and a list of string params. The class only stores
 * values: it neither sorts steps by seq nor groups them by group, so any ordering is up to the
 * caller. The steps list and each params list are returned as stored and are null until set.
 */
package com.sdk.orion.bean;

import java.util.List;

public class MyAlarmSimpleSceneDetailBean {

    private String title;
    private List<StepsBean> steps;

    public List<StepsBean> getSteps() {
        return steps;
    }

    public String getTitle() {
        return title;
    }

    public void setSteps(List<StepsBean> steps) {
        this.steps = steps;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Every int field defaults to 0, so an unset seq, group or step_type cannot be told apart from
     * an explicit 0. params may be null, empty or hold any number of strings.
     */
    public static class StepsBean {

        private String desc;
        private String domain;
        private int group;
        private int id;
        private List<String> params;
        private int seq;
        private int step_type;

        public String getDesc() {
            return desc;
        }

        public String getDomain() {
            return domain;
        }

        public int getGroup() {
            return group;
        }

        public int getId() {
            return id;
        }

        public List<String> getParams() {
            return params;
        }

        public int getSeq() {
            return seq;
        }

        public int getStep_type() {
            return step_type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setStep_type(int step_type) {
            this.step_type = step_type;
        }
    }
}
