package com.cmcm.support;

/**
 * Receives the reporting client's log lines.
 */
public interface ISupportCallback {
    void onPrintLog(String content);
}
