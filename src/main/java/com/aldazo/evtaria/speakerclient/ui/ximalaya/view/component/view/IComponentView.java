package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

public interface IComponentView {
}
