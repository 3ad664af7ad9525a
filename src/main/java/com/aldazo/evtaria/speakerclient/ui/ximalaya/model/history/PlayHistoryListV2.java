package com.aldazo.evtaria.speakerclient.ui.ximalaya.model.history;

public class PlayHistoryListV2 {
}
