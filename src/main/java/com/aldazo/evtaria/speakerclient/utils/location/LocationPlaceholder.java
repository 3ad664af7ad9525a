/*
 * Declares an empty package-private class with no members.
 */
package com.aldazo.evtaria.speakerclient.utils.location;

class LocationPlaceholder {}
