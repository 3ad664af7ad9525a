/*
 * Back-navigation contract: onBackPressed plus an onBack hook returning boolean.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.constract;

public interface IMainActivity {

    void onBackPressed();

    boolean onBack();

}
