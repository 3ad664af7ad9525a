package com.sylador.ting.android.smartdevice.tws.model;

/**
 * How the two ears' firmware stands against the cloud's newest: both current, one ear behind the
 * other (a forced upgrade; leftLowVersion tells which), or both behind.
 */
public enum HeadsetVersionType {
    DOUBLE_HIGH, HIGH_LOW, DOUBLE_LOW;

    private boolean leftLowVersion;

    public boolean isLeftLowVersion() {
        return leftLowVersion;
    }

    public void setLeftLowVersion(boolean leftLowVersion) {
        this.leftLowVersion = leftLowVersion;
    }
}
