/*
 * Wraps a list of CommandBean entries set through the only constructor or setData; the list is
 * stored and returned as the same reference and may be null.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * command:所有命令列表 返回内容
 */
public class CommandListBean implements Serializable {
    private List<CommandBean> data;

    /**
     * Stores the given list without copying, so later changes by the caller show through getData.
     */
    public CommandListBean(List<CommandBean> data) {
        this.data = data;
    }


    public List<CommandBean> getData() {
        return data;
    }

    public void setData(List<CommandBean> data) {
        this.data = data;
    }


}
