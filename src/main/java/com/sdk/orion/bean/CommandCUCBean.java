/*
 * Holds one command-library entry made of a domain, intent, example text and a raw Map of slots.
 * It can be built empty and filled by setters, or filled at once by the four-argument constructor
 * in the order domain, intent, text, slots.
 */
package com.sdk.orion.bean;

import java.util.Map;

/**
 * command:指令库cuc 各endpoint bean
 */
public class CommandCUCBean {
    private String domain;
    private String intent;
    private String text; //用户说的命令例句
    /**
     * Raw Map with no key or value types, so readers must cast entries and the compiler cannot
     * check them.
     */
    private Map slots; //slots 里面的内容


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
     * Returns the stored map itself, or null when never set.
     */
    public Map getSlots() {
        return slots;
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

    public void setSlots(Map slots) {
        this.slots = slots;
    }


    /**
     * 空参数构造
     */
    public CommandCUCBean() {

    }

    public CommandCUCBean(String domain, String intent, String text, Map slots) {
        this.domain = domain;
        this.intent = intent;
        this.text = text;
        this.slots = slots;
    }
}
