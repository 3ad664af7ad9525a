/*
 * Declares the app's custom permission name as a string constant.
 */
package com.aldazo.evtaria.speakerclient;

public final class Manifest 
{
    public static final class permission 
    {
        public static final String MIPUSH_RECEIVE = "com.aldazo.evtaria.speakerclient.permission.MIPUSH_RECEIVE";
    }
}
