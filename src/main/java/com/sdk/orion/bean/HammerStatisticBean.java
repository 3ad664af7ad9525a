/*
 * Plain holder for a domain, a name and a count, each read and written through its own getter and
 * setter; it does no checks and derives nothing.
 */
package com.sdk.orion.bean;

/**
 * Count of one kind of old-speaker statistics.
 */
public class HammerStatisticBean {

    private String domain;
    private String name;
    /**
     * Stays 0 until setCount is called.
     */
    private int count;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
