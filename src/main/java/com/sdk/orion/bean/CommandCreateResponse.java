/*
 * Describes the outcome of creating or updating a command: two result flags and a message, plus
 * the command's id, command text, domain, intent, text, example flag and display info. Unlike
 * CommandBean it has no nlu, action or market id fields. The only constructor takes all ten
 * values, with the two flags and the message first.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * command:创建命令返回结果
 */
public class CommandCreateResponse implements Serializable {
    /**
     * Public like CommandBean.command_id, so it can be written without setCommand_id.
     */
    public int command_id; //输出入参
    /**
     * Nothing ties create_res and update_res together; both, either or neither may be true, so
     * callers test each one.
     */
    private boolean create_res; //创建结果 bool 是否是创建成功
    private boolean update_res; //更新结果 bool 是否是更新成功
    private String msg; //返回的提示信息结果
    private String command_text; //输出入参
    private String domain; //输出入参
    private String intent; //输出入参
    private String text; //输出入参
    /**
     * Raw int returned unchanged by getIs_example; values other than 0 and 1 are not rejected.
     */
    private int is_example; //是否是推荐例句 int  0或1 =》 bool
    private String display_info; //输出入参


    /**
     * Parameter order is create_res, update_res, msg, command_id, command_text, domain, intent,
     * text, is_example, display_info; the four adjacent Strings command_text, domain, intent and
     * text can be swapped without a compile error.
     */
    public CommandCreateResponse(boolean create_res, boolean update_res, String msg, int command_id, String command_text, String domain, String intent, String text, int is_example, String display_info) {
        this.create_res = create_res;
        this.update_res = update_res;
        this.msg = msg;
        this.command_id = command_id;
        this.command_text = command_text;
        this.domain = domain;
        this.intent = intent;
        this.text = text;
        this.is_example = is_example;
        this.display_info = display_info;
    }


    public int getCommand_id() {
        return command_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getCommand_text() {
        return command_text;
    }

    public String getDomain() {
        return domain;
    }

    public String getIntent() {
        return intent;
    }

    public String getText() {
        return text;
    }

    public int getIs_example() {
        return is_example;
    }

    public String getDisplay_info() {
        return display_info;
    }


    public void setCommand_id(int command_id) {
        this.command_id = command_id;
    }

    /**
     * The two flags use is-prefixed getters, while the other fields keep get-prefixed snake_case
     * names.
     */
    public boolean isCreate_res() {
        return create_res;
    }

    public boolean isUpdate_res() {
        return update_res;
    }

    public void setCreate_res(boolean create_res) {
        this.create_res = create_res;
    }

    public void setUpdate_res(boolean update_res) {
        this.update_res = update_res;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCommand_text(String command_text) {
        this.command_text = command_text;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIs_example(int is_example) {
        this.is_example = is_example;
    }

    public void setDisplay_info(String display_info) {
        this.display_info = display_info;
    }

}
