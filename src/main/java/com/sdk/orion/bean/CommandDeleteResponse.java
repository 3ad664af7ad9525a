/*
 * Carries a delete result flag and a message, both required by the only constructor.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * command:删除命令返回结果
 */
public class CommandDeleteResponse implements Serializable {
    private boolean is_delete; //删除结果 bool 是否是删除成功
    private String msg; //提示信息

    public CommandDeleteResponse(boolean is_delete, String msg) {
        this.is_delete = is_delete;
        this.msg = msg;
    }


    public String getMsg() {
        return msg;
    }


    /**
     * The accessor pair is named DeleteSuccess though the field is is_delete, so a search for the
     * field name misses them.
     */
    public boolean isDeleteSuccess() {
        return is_delete;
    }

    public void setDeleteSuccess(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
