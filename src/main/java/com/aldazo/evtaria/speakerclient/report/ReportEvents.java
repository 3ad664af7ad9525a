/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.aldazo.evtaria.speakerclient.report;

class ReportEvents {
}
