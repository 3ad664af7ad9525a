package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

public class LoadMoreListView extends android.widget.ListView {
}
