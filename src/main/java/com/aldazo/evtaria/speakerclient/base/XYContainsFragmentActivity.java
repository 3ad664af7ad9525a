package com.aldazo.evtaria.speakerclient.base;

/**
 * The app's name for the speaker SDK's host of one SDK fragment (favourites, personality...): its
 * getStartIntent overloads build the SDK host's intent.
 */
public class XYContainsFragmentActivity extends com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity {
}
