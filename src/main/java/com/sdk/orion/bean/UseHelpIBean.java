/*
 * Describes a help screen: a list of UseHelpItemBean entries, each a name with a target, plus an
 * int resource type and two URL strings. Both classes are Serializable, so the whole bean
 * serializes when the list implementation does.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 使用帮助
 */

public class UseHelpIBean implements Serializable {

    /**
     * 使用帮助列表
     */
    private List<UseHelpItemBean> list;

    /**
     * 资源类型
     */
    private int resource_type;

    /**
     * 资源地址/背景地址（URL）
     */
    private String resource_url;

    /**
     * 跳转地址（URL）
     */
    private String target_url;

    /**
     * Static nested, so it can be built and serialized without an outer instance.
     */
    public static class UseHelpItemBean implements Serializable {
        //名称
        private String name;
        //跳转地址（URL）
        private String target;

        public String getName() {
            return name;
        }

        public String getTarget() {
            return target;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTarget(String target) {

            this.target = target;
        }
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it show up in this
     * bean. It is null until setList runs.
     */
    public List<UseHelpItemBean> getList() {
        return list;
    }

    public int getResource_type() {
        return resource_type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    /**
     * Keeps the caller's list reference as is.
     */
    public void setList(List<UseHelpItemBean> list) {
        this.list = list;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
