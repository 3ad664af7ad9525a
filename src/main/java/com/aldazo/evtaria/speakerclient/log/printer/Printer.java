/*
 * Contract for emitting one log line from a level, a tag and a message.
 */
package com.aldazo.evtaria.speakerclient.log.printer;

public interface Printer {
	void println(int logLevel, String tag, String msg);
}
