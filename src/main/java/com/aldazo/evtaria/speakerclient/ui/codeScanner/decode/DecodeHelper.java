/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.decode;

class DecodeHelper {
}
