/*
 * Strategy that picks the log file name to use within a directory.
 */
package com.cmcm.xiaobao.phone.commons.log.generator;

import java.io.File;

public interface FileNameGenerator {
    String generateFileName(File logDir);
}
