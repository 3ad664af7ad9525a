/*
 * Declares an empty interface with no methods, so implementing it only adds a shared type.
 */
package com.aldazo.evtaria.speakerclient.m.data.net.bean;

public interface IJsonBean {
}
