/*
 * Declares an empty utility class with no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.utils;

public class DbUtil {
}
