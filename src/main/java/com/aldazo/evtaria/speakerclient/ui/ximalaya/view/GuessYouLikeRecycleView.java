package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

public class GuessYouLikeRecycleView extends androidx.recyclerview.widget.RecyclerView {
}
