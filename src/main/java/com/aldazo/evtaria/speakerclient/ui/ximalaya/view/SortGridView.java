package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

public class SortGridView extends android.widget.GridView {
}
