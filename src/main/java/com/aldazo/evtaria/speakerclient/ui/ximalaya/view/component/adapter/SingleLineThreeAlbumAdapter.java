package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

public class SingleLineThreeAlbumAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
}
