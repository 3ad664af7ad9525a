/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class DialogueFlowDModel {
}
