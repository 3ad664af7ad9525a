/*
 * Wraps a single mutable public String, set by the constructor.
 */
package com.aldazo.evtaria.xmlogin.model;

/**
* value 可能为 null
* */
public class StringHolder {
    public String value;
    
    public StringHolder(String value)
    {
        this.value = value;
    }
}
