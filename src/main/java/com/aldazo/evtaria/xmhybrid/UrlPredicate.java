/*
 * Single-method test that reports whether a given URL string matches.
 */
package com.aldazo.evtaria.xmhybrid;

public interface UrlPredicate {
    boolean matches(String url);
}
