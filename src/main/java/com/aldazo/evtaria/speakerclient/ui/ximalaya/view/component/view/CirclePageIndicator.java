package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

public class CirclePageIndicator extends android.view.View {
}
