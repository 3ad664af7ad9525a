package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

public class RecommendListView extends android.widget.ListView {
}
