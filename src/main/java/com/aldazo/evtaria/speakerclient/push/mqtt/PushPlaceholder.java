/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

class PushPlaceholder {
}
