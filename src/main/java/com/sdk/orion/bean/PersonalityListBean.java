/*
 * Holds a list of PersonalityBean entries; getList returns null until setList runs.
 */
package com.sdk.orion.bean;

import java.util.List;

public class PersonalityListBean {
    private List<PersonalityBean> list;

    public List<PersonalityBean> getList() {
        return list;
    }

    public void setList(List<PersonalityBean> list) {
        this.list = list;
    }
}
