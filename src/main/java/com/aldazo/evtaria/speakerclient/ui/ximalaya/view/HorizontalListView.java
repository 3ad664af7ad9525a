package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

public class HorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
}
