package com.aldazo.evtaria.speakerclient.utils.callback;

/** The app's name for the SDK's Gson helper (fromJson, fromJsonArray, toJson). */
public class Convert extends com.sdk.orion.ui.baselibrary.utils.Convert {
}
