/*
 * Declares a package-private class with no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.utils;

class EmptyPlaceholder {
}
