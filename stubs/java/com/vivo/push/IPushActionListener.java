// Stand-in for the vivo push SDK (not served by Maven Central): the outcome of turnOnPush/turnOffPush (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
