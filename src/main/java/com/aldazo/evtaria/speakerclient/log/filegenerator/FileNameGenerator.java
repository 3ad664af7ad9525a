/*
 * Contract for choosing the name of the log file inside a directory.
 */
package com.aldazo.evtaria.speakerclient.log.filegenerator;

import java.io.File;

public interface FileNameGenerator {
	public String generateFileName(File dir);
}
