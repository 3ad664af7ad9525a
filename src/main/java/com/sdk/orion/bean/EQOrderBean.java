/*
 * Exposes code, msg, skill and an order payload typed from XYSpeakerHistory as public fields with
 * no accessors.
 */
package com.sdk.orion.bean;

public class EQOrderBean {

    public int code;
    public XYSpeakerHistory.ListBean.ResponseBean.OrderBean data;
    public String msg;
    public String skill;

}
