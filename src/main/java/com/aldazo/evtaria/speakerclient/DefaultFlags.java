/*
 * Three Boolean constants that all hold true, each defined from the one before.
 */
package com.aldazo.evtaria.speakerclient;

public final class DefaultFlags {
    public static final Boolean FLAG_TRUE  = true;
    public static final Boolean FLAG_DERIVED  = FLAG_TRUE;
    public static final Boolean FLAG_ALIAS  = FLAG_DERIVED;
}
