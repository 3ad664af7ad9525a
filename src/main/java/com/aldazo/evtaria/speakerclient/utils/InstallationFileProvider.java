/*
 * Extends the androidx FileProvider and overrides nothing, so it behaves like FileProvider under
 * its own class name.
 */
package com.aldazo.evtaria.speakerclient.utils;

import androidx.core.content.FileProvider;

public class InstallationFileProvider extends FileProvider {
}
