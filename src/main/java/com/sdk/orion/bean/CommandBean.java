/*
 * Describes one command: its id, whether it is an example and which market entry it points to,
 * plus action, command text, domain, intent, spoken text, NLU and display info. The only
 * constructor takes all ten values positionally, and there is no no-argument constructor, so every
 * creator must supply them all. Getters and setters only read and write the fields.
 */
package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * command:查看所有命令返回内容
 */
public class CommandBean implements Serializable {
    /**
     * Public unlike the other fields, so code can write it directly without setCommand_id.
     */
    public int command_id; //主键id
    /**
     * The getter returns the raw int; nothing maps it to a boolean or rejects values other than 0
     * and 1.
     */
    private int is_example; //int->bool, 0 => 自定义指令，1 => 推荐问答语
    private int market_command_id; //是example时 指向推荐池的主键id
    private String action;
    private String command_text; //命令问答语
    private String domain; //cus / ls 等
    private String intent; //cus 或底层意图
    private String text; //用户说的命令例句
    private String nlu; //nlu 内容
    private String display_info;


    /**
     * Parameter order (command_id, command_text, domain, intent, text, is_example, nlu, action,
     * display_info, market_command_id) differs from field order, and seven parameters are Strings,
     * so swapping two, e.g. passing text where command_text belongs, compiles and silently stores
     * wrong values.
     */
    public CommandBean(int command_id, String command_text, String domain, String intent, String text, int is_example, String nlu, String action, String display_info, int market_command_id  ) {
        this.command_id = command_id;
        this.command_text = command_text;
        this.domain = domain;
        this.intent = intent;
        this.text = text;
        this.is_example = is_example;
        this.nlu = nlu;
        this.action = action;
        this.display_info = display_info;
        // market_command_id is the last argument though it is the third field, so call sites must
        // follow the parameter list, not the field list.
        this.market_command_id = market_command_id;
    }

    public int getCommand_id() {
        return command_id;
    }

    public int getIs_example() {
        return is_example;
    }

    public int getMarket_command_id() {
        return market_command_id;
    }


    public String getAction() {
        return action;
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


    /**
     * Returned as one String; no parsing of its content happens here.
     */
    public String getNlu() {
        return nlu;
    }


    public String getDisplay_info() {
        return display_info;
    }


    public void setCommand_id(int command_id) {
        this.command_id = command_id;
    }

    public void setIs_example(int is_example) {
        this.is_example = is_example;
    }

    public void setMarket_command_id(int market_command_id) {
        this.market_command_id = market_command_id;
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


    public void setNlu(String nlu) {
        this.nlu = nlu;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDisplay_info(String display_info) {
        this.display_info = display_info;
    }

}
