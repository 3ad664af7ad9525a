/*
 * A package-private class with no fields or methods, only the default constructor.
 */
package com.aldazo.evtaria.speakerclient.utils;

class EmptyStub {
}
