/*
 * Empty marker interface; Request2 holds its listener field under this type.
 */
package com.ximalaya.ting.httpclient;

public interface Tag {}
