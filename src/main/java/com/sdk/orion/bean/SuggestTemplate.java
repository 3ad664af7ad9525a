package com.sdk.orion.bean;

import java.util.List;

/**
 * Feedback template: the categories a user can pick.
 */
public class SuggestTemplate {

    private java.util.List<String> template;

    public java.util.List<String> getTemplate() {
        return template;
    }

    public void setTemplate(java.util.List<String> template) {
        this.template = template;
    }
}
