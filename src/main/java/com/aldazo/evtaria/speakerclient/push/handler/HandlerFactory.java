/*
 * Declares a class with no members besides Java's implicit default constructor.
 */
package com.aldazo.evtaria.speakerclient.push.handler;

public class HandlerFactory {
}
