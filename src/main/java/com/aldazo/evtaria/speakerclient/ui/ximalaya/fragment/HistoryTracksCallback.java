package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

class HistoryTracksCallback {
}
